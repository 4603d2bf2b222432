package app.dao;

import com.galdedex.couture.models.Cde;

/**
 * Subclasses must implement both; each receives the Cde to save or remove.
 */
public abstract  class CdeDao {
    public abstract void insert(Cde cde);
    public abstract void delete(Cde cde);
}
