/*
 * Loads one client's measures on the calling thread and publishes them, keyed by
 * designationModele, to the view model's mesuresLiveData. postValue hands the map over to the main
 * thread, so this can run on a background thread.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galdedex.couture.models.Mesure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MesureMapRunnable implements Runnable {
   public final MesureViewModel mesureViewModel;
   public final String idClient;

   public MesureMapRunnable(MesureViewModel mesureViewModel, String idClient) {
      this.mesureViewModel = mesureViewModel;
      this.idClient = idClient;
   }

   @Override
   public final void run() {
      MesureViewModel viewModel = this.mesureViewModel;
      List<Mesure> list = viewModel.mesureDao.findByKey(this.idClient);
      MutableLiveData<HashMap<String, Mesure>> mesuresLiveData = viewModel.mesuresLiveData;
      HashMap<String, Mesure> map = new HashMap<>();
      // The list is cast to ArrayList, so findByKey must return one. If two measures share a
      // designation, the later one replaces the earlier in the map.
      for (Mesure mesure : (ArrayList<Mesure>) list) {
         map.put(mesure.getDesignationModele(), mesure);
      }
      mesuresLiveData.postValue(map);
   }
}
