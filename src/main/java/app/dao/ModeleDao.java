/*
 * Declares the storage operations for Modele records: insert, delete and listing them all.
 */
package app.dao;

import com.galdedex.couture.models.Modele;

import java.util.List;

public abstract class ModeleDao {
    public abstract void insert(Modele data);
    public abstract void delete(Modele data);
    public abstract List<Modele> findAll();


}
