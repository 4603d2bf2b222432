package app.viewmodel;

import com.galdedex.couture.models.User;

import app.dao.UserDao;
import app.dao.UserDaoImpl;

//persiste de maniere asynchrone sur la base de donnee l'utilisateur avec l'objet UserDao
//et annonce le fait avec postValue a travers this.viewModel.loadingLiveData
//pour etre samples par onChange() callback des Observers activites ou fragment
public final class UserSaveRunnable implements Runnable {
    public final UserLoadingViewModel viewModel;
    public final User user;

    @Override
    public final void run() {
        UserDao userDao = this.viewModel.userDao;
        User user = this.user;
        ((UserDaoImpl) userDao).updateUser(user);
        // Observers get true only after updateUser returns. If the update throws, they receive
        // nothing.
        this.viewModel.loadingLiveData.postValue(true);
    }

    public UserSaveRunnable(UserLoadingViewModel viewModel, User user) {
        this.viewModel = viewModel;
        this.user = user;
    }
}
