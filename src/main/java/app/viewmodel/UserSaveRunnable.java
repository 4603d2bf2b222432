package app.viewmodel;

import com.galdedex.couture.models.User;

//persiste de maniere asynchrone sur la base de donnee l'utilisateur avec l'objet UserDao
//et annonce le fait avec postValue a travers this.viewModel.loadingLiveData
//pour etre samples par onChange() callback des Observers activites ou fragment
public final class UserSaveRunnable implements Runnable {
    public final UserLoadingViewModel viewModel;
    public final User user;

    @Override
    public final void run() {
        this.viewModel.userDao.updateUser(this.user);
        // Observers get true only after updateUser returns. If the update throws, they receive
        // nothing.
        this.viewModel.loadingLiveData.postValue(true);
    }

    public UserSaveRunnable(UserLoadingViewModel viewModel, User user) {
        this.viewModel = viewModel;
        this.user = user;
    }
}
