/*
 * Abstract client data access, covering single-row lookups, a lookup that keeps emitting as data
 * changes, and writes, with the SQL left to subclasses.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import com.galdedex.couture.models.Client;

public abstract class ClientDao {

    public abstract Client findByNameOrPhone(String nom, String prenom, String telephone);

    public abstract Client findClientById(String idClient);

    public abstract LiveData<Client> observeClientById(String idClient);


    public abstract void insert(Client client);

    public abstract void delete(Client client);
}
