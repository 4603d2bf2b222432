package app.viewmodel;

import app.viewmodel.LoginViewModel.LoginTask;
import com.galdedex.couture.models.User;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

//gere la reponse de la requete de connexion et renvoie le login status approprie
public final class PurchaseCompleteListener implements OnCompleteListener {
    public final LoginViewModel.LoginTask handler;

    @Override
    public final void onComplete(Task task) {
        LoginViewModel.LoginTask loginTask = this.handler;
        c.e.d.r.w _VoidQuery = (c.e.d.r.w) task.getResult(); // Voila le resultat de la requete

        if (task.isSuccessful() && _VoidQuery != null && ((ArrayList) _VoidQuery.i()).size() == 1) { //test validite du resultat: un seul utilisateur attendu
            // The single document becomes a User and is kept on the task for the steps that
            // follow.
            c.e.d.r.g_2 documentSnapshot = (c.e.d.r.g_2) ((ArrayList) _VoidQuery.i()).get(0);
            loginTask.user = documentSnapshot.c(User.class);
            // Sends the checkPassword status code together with the loaded user.
            int loginStatus = LoginViewModel.checkPassword(loginTask.user, loginTask.motPasse);
            LoginViewModel.loginStatus.onResult(loginStatus, loginTask.user);
        } else {
            // Code 60 covers failed tasks, empty results and more than one matching user.
            LoginViewModel.loginStatus.onResult(60); //erreur
        }
    }

    public PurchaseCompleteListener(LoginTask loginTask) {
        handler = loginTask; // L'objet receptacule du resultat de la requete
    }

}
