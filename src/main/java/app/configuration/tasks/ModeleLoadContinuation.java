package app.configuration.tasks;

import app.dao.ModeleDao;
import app.phone.format.Converters;
import app.util.AppUtils;

import c.e.d.r.w;

import com.galdedex.couture.activity.configurations.ChooseProfileActivity;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Modele;
import com.galdedex.couture.models.User;

import java.util.List;

public final class ModeleLoadContinuation implements c.e.b.b.h.b_2 {
    public final ChooseProfileActivity activity;
    public final LocalDatabase database;
    public final User user;

    public ModeleLoadContinuation(ChooseProfileActivity activity, LocalDatabase database, User user) {
        this.activity = activity;
        this.database = database;
        this.user = user;
    }

    @SuppressWarnings("All")
    @Override
    public Object a(c.e.b.b.h.h task) {

        // Modeles are saved only when the check passes and a result exists; otherwise nothing is
        // stored, but progress still reaches 5.
        if (task.q() && task.n() != null) {
            final w qs = (w) task.n();
            final List<Modele> modeles = qs.j(Modele.class);
            final ModeleDao modeleDao = database.modeleDao();
            database.mQueryExecutor.execute(new ModeleInsertTask(modeleDao, modeles));
            modeles.size();
            final User currentUser = AppUtils.currentUser;
        }
        activity.progress.setValue(5);
        // Returns the mesures query for the same idEts so the load chain continues.
        return Converters.getMesuresRef(user.getIdEts()).a();
    }
}
