package app.viewmodel;

import app.viewmodel.LoginViewModel.LoginTask;
import com.galdedex.couture.models.User;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

//gere la reponse de la requete de connexion et renvoie le login status approprie
public final class RemoteLoginListener implements OnCompleteListener {
    public final LoginViewModel.LoginTask loginTask;

    @Override
    public final void onComplete(Task task) {
        QuerySnapshot snapshot = (QuerySnapshot) task.getResult(); // Voila le resultat de la requete

        if (task.isSuccessful() && snapshot != null && snapshot.getDocuments().size() == 1) { //test validite du resultat: un seul utilisateur attendu
            // The single document becomes a User and is kept on the task for the steps that
            // follow.
            DocumentSnapshot documentSnapshot = snapshot.getDocuments().get(0);
            loginTask.user = documentSnapshot.toObject(User.class);
            // Sends the checkPassword status code together with the loaded user.
            LoginViewModel.loginStatus.onResult(LoginViewModel.checkPassword(loginTask.user, loginTask.motPasse), loginTask.user);
        } else {
            // Code 60 covers failed tasks, empty results and more than one matching user.
            LoginViewModel.loginStatus.onResult(60); //erreur
        }
    }

    public RemoteLoginListener(LoginTask loginTask) {
        this.loginTask = loginTask; // L'objet receptacule du resultat de la requete
    }

}
