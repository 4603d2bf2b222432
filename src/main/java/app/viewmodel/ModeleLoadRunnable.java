package app.viewmodel;

import com.galdedex.couture.models.Modele;

import java.util.List;

//charge les modeles avec l'objet ModeleMesuresViewModel et les publie avec postValue a
//travers this.viewModel.modelesResult pour etre samples par onChange() callback des Observers activites ou fragment
public final class ModeleLoadRunnable implements Runnable {
    public final ModeleMesuresViewModel viewModel;

    @Override
    public final void run() {
        ModeleMesuresViewModel mesuresViewModel = viewModel;
        // Reads every modele synchronously, so this must run off the main thread. Observers
        // receive the map built by toModeleMap.
        List<Modele> modeles = mesuresViewModel.modeleDao.findAll();
        mesuresViewModel.modelesResult.postValue(ModeleMesuresViewModel.toModeleMap(modeles));
    }

    public ModeleLoadRunnable(ModeleMesuresViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
