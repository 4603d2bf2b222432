/*
 * Abstract access to Ets rows, covering fetching all of them as a list, inserting and deleting.
 */
package app.dao;

import com.galdedex.couture.models.Ets;

import java.util.List;

public  abstract  class EtsDao {


    public abstract List<Ets> getAll();

     public abstract void insert(Ets ets);

     public abstract void delete (Ets ets);

}
