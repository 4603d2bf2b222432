/*
 * Marker type that SynchronisationDaoImpl implements; it declares no methods.
 */
package app.dao;

public interface SynchronisationDao {
}
