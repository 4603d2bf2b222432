package app.dao;

import com.galdedex.couture.models.Mesure;

import java.util.List;

/**
 * Storage contract for Mesure. findByKey may return several rows for one idClient.
 */
public abstract class MesureDao {
    public abstract List<Mesure> findByKey(String idClient);

    public abstract void insert(Mesure aMesure);

    public abstract void deleteMesure(Mesure aMesure);

    public abstract void update(Mesure mesure);
}
