/*
 * Creates or edits a client through a form with last name, first name, a date, a phone number
 * checked by a country-code picker, and a photo. In edit mode ("isMod") the client is loaded once
 * into viewModel.clientLiveData and shown by ClientDetailsObserver, and the confirm button checks
 * the form with validateForm, builds a Client with buildClient, and runs ClientUpdateTask. The
 * task reports through the static ClientUpdateViewModel.status to onResult: status 20 shows a
 * snackbar and closes the activity, and status 10 opens a duplicate-client dialog. A context menu
 * on the avatar takes a photo (request 1), picks one (request 2) or views it. The same codes are
 * used for the permission request, the activity result and onRequestPermissionsResult. photoUri
 * carries the current picture between these steps and across recreation.
 */
package com.galdedex.couture.fragments.simples;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ui.binding.ClientFormBinding;
import app.couture.fragments.listeners.ClientDetailsObserver;
import app.util.AppUtils;
import app.viewmodel.ClientUpdateViewModel;
import app.viewmodel.ResultCallback;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.galdedex.couture.R;
import com.galdedex.couture.activity.VoirPhotoActivity;
import com.galdedex.couture.fragments.dialog.MessageDialog;
import com.galdedex.couture.models.Client;

import java.io.File;
import java.util.Calendar;

/**
 * Receives the save outcome in onResult once the view model's static status points here.
 */
public class ClientFragment extends Fragment implements ResultCallback {

    /************ Binding Layout *************/
    public ClientFormBinding binding;

    public ClientUpdateViewModel viewModel;

    public static final int PLACEHOLDER_ID = 0;

    /**
     * Set by takePhoto before the camera starts, or from the picker result. It is saved under
     * "urlPhoto" so it is still known if the activity is recreated while the camera app is in
     * front, and buildClient stores its string form.
     */
    public Uri photoUri;

    public String clientId;
    /**
     * getBoolean yields false when "isMod" is absent, so a missing flag means create mode.
     */
    public Boolean isModifier = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            clientId = getArguments().getString("clients");
            isModifier = getArguments().getBoolean("isMod");
        }

        // Brings back the photo chosen or captured before the fragment was recreated.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("urlPhoto");
            savedInstanceState.remove("urlPhoto");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_client, null, false);
        // missingId tracks the view being looked up, so the exception at the end names the first
        // one that is missing.
        int missingId = R.id.btnModifier;
        Button button = view.findViewById(R.id.btnModifier);
        if (button != null) {
            missingId = R.id.cpp;
            CountryCodePicker picker = view.findViewById(R.id.cpp);
            if (picker != null) {
                missingId = R.id.dateLyt;
                TextInputLayout dateLayout = view.findViewById(R.id.dateLyt);
                if (dateLayout != null) {
                    missingId = R.id.imgPhotoClient;
                    ImageView photoImage = view.findViewById(R.id.imgPhotoClient);
                    if (photoImage != null) {
                        missingId = R.id.tvDateClient;
                        TextInputEditText dateText = view.findViewById(R.id.tvDateClient);
                        if (dateText != null) {
                            missingId = R.id.txtNomClient;
                            TextInputEditText nomText = view.findViewById(R.id.txtNomClient);
                            if (nomText != null) {
                                missingId = R.id.txtPrenomClient;
                                TextInputEditText prenomText = view.findViewById(R.id.txtPrenomClient);
                                if (prenomText != null) {
                                    missingId = R.id.txtTelClient;
                                    TextInputEditText telText = view.findViewById(R.id.txtTelClient);
                                    if (telText != null) {
                                        LinearLayout root = (LinearLayout) view;
                                        binding = new ClientFormBinding(root, button, picker, dateLayout, photoImage,
                                                dateText, nomText, prenomText, telText);

                                        // Histoire de controller l'event click
                                        binding.dateLayout.setEndIconOnClickListener(new OnGestionControlEvent());

                                        // A long press on the avatar opens the menu built in
                                        // onCreateContextMenu.
                                        registerForContextMenu(binding.avatarImage);

                                        //init viewModel
                                        viewModel = new ViewModelProvider(this).get(ClientUpdateViewModel.class);
                                        ClientUpdateViewModel.status = this;

                                        // register saisir numero téléphone
                                        binding.countryPicker.setEditText_registeredCarrierNumber(binding.telephoneInput);

                                        if (isModifier) {
                                            binding.confirmButton.setVisibility(View.VISIBLE);
                                            binding.confirmButton.setOnClickListener(new OnGestionControlEvent());
                                            // The client is loaded only while the view model has
                                            // no LiveData yet, so recreating the view reuses the
                                            // earlier load.
                                            if (viewModel.clientLiveData == null) {
                                                viewModel.clientLiveData = ClientUpdateViewModel.clientRepository.loadClient(clientId);
                                            }
                                            viewModel.clientLiveData.observe(getViewLifecycleOwner(), new ClientDetailsObserver(this));
                                        } else {
                                            // Create mode starts with today's date and shows any
                                            // restored photoUri, or the placeholder when there is
                                            // none.
                                            setCurrentDate();
                                            Glide.with(this)
                                                    .load(photoUri)
                                                    .centerCrop()
                                                    .placeholder(R.drawable.couture_icon)
                                                    .into(binding.avatarImage);
                                        }

                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * dateInput holds the date: the text is for display, and the tag holds epoch millis that
     * buildClient parses. Both must be set together.
     */
    public final void setCurrentDate() {

        binding.dateInput.setText(AppUtils.formatCalendar(Calendar.getInstance(), false));
        binding.dateInput.setTag(Calendar.getInstance().getTimeInMillis());
    }

    /**
     * A single handler for the confirm button and the date icon clicks, and also the receiver of
     * the chosen date.
     */
    public class OnGestionControlEvent implements View.OnClickListener, ChoisirDateDialogFragment.OnDateChoisieInterraction {

        @Override
        public void onDateChosen(int source, Calendar cal) {
            // Updates the display text and the millisecond tag together, as buildClient reads the
            // tag.
            binding.dateInput.setText(AppUtils.formatCalendar(cal, false));
            binding.dateInput.setTag(cal.getTimeInMillis());
        }

        @Override
        public void onClick(View v) {
            // Only btnModifier saves; any other clicked view opens the date dialog with source 3
            // under the tag "enregistrerclient".
            switch (v.getId()) {
                case R.id.btnModifier:
                    // validateForm returns true when something is wrong, so the task runs only on
                    // false.
                    if (!validateForm()) {
                        // update Client
                        new ClientUpdateViewModel.ClientUpdateTask(viewModel.getApplication()).execute(buildClient());
                    }
                    break;
                default:
                    new ChoisirDateDialogFragment(3, this).show(
                            getParentFragmentManager(), "enregistrerclient");
            }
        }
    }

    @Override
    public void onResult(int status, Object... data) {
        // Show snackBar informant l'operation ester reussi
        Snackbar mySnackbar = Snackbar.make(binding.rootView,
                binding.rootView.getResources().getText(R.string.operationSuccess), Snackbar.LENGTH_LONG);

        switch (status) {
            case 20:
                // Action: lors de la fin d'update Client
                mySnackbar.setActionTextColor(Color.YELLOW);
                mySnackbar.show();
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case 10:
                // Le client existe déjà
                MessageDialog.show(getString(R.string.warning_duplicate),
                        getString(R.string.msg_duplicated_customer), getContext(), false, getParentFragmentManager());
                break;
        }
    }

    /********** Construire client à partir du view *************/
    public Client buildClient() {
        Client client = new Client();
        client.setNom(binding.nomInput.getText().toString());
        client.setPrenom(binding.prenomInput.getText().toString());
        // The tag must already hold epoch milliseconds, set by setCurrentDate or onDateChosen; a
        // null tag or a non-numeric tag throws here.
        client.setDate(Long.parseLong(binding.dateInput.getTag().toString()));
        client.setTelephone(binding.countryPicker.getFormattedFullNumber());
        client.setStatus("updated");
        //Set la photo du client
        if (photoUri != null)
            client.setUrlPhoto(photoUri.toString());

        // Edit mode keeps the loaded client's id so the same record is updated; create mode gives
        // a new random id.
        client.setIdClient(isModifier ? viewModel.getClient().getIdClient() : AppUtils.generateUuid());
        return client;
    }

    /********** Gestion phot client ***************/
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The activity's own items are added first, then the photo_client entries.
        requireActivity().onCreateContextMenu(menu, v, menuInfo);
        requireActivity().getMenuInflater().inflate(R.menu.photo_client, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.prendrephoto:
                // Without the permission only a request is made; the action itself then runs from
                // onRequestPermissionsResult with the same code.
                if (checkStoragePermission(1))
                    takePhoto();
                break;
            case R.id.choisirAncienne:
                if (checkStoragePermission(2))
                    openPhotoPicker();
                break;
            case R.id.voirPhoto:
                // A photo chosen in this session is preferred over the one stored with the loaded
                // client.
                if (photoUri != null) {
                    openPhotoViewer(photoUri);
                } else if (viewModel.clientLiveData != null && viewModel.getClient().getUrlPhoto() != null) {
                    openPhotoViewer(Uri.parse(viewModel.getClient().getUrlPhoto()));
                } else {

                    Toast.makeText(getActivity(),
                            R.string.aucnePhotoClient, Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // Returns false whatever item was chosen.
        return false;
    }

    public final void openPhotoPicker() {
        Intent intent = new Intent();
        // A document opened this way can grant a persistable read permission, which
        // onActivityResult takes.
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // When no app can handle the intent, nothing happens and no message is shown.
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivityForResult(intent, 2);
        }
    }

    /***
     * Requires Permission WRITE_EXTERNAL_STORAGE
     */
    public final void takePhoto() {
        final Intent takePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePhoto.resolveActivity(requireActivity().getPackageManager()) == null)
            return;

        final Calendar calendar = Calendar.getInstance();
        File StoragePath = null;
        // The millisecond field (0–999) is followed by a random id, e.g. "JPEG_417_<32 hex>.jpg",
        // so no capture takes the file of an earlier one.
        String ImageName = "JPEG_" + calendar.get(Calendar.MILLISECOND) + "_" + AppUtils.generateUuid();
        // Pictures/couture in public storage, created if absent.
        StoragePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator + "couture");
        StoragePath.mkdirs();
        ImageName = ImageName + ".jpg";
        File mFile = new File(StoragePath, ImageName);

        // SDK_INT is widened to double for this comparison, so 22 gives 22.0 < 22.1 and a plain
        // file URI, while 23 and above go through FileProvider with the app's authority.
        if (Build.VERSION.SDK_INT < 22.1) {
            photoUri = Uri.fromFile(mFile);
        } else {
            photoUri = FileProvider.getUriForFile(getActivity(),
                    "com.galdedex.couture.fileprovider", mFile);
        }

        // The camera writes the full image to photoUri, which is why the request-1 result loads
        // photoUri instead of reading the returned intent.
        takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(takePhoto, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the avatar unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Glide.with(this)
                        .load(photoUri)
                        .centerCrop()
                        .placeholder(R.drawable.couture_icon)
                        .into(binding.avatarImage);
            } else if (requestCode == 2) {
                // The picked document's URI replaces any earlier photo.
                photoUri = data.getData();
                // the address is stored with the client, so the read right must outlive a restart
                requireActivity().getContentResolver().takePersistableUriPermission(photoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Glide.with(this)
                        .load(photoUri)
                        .centerCrop()
                        .placeholder(R.drawable.couture_icon)
                        .into(binding.avatarImage);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the key that onCreate reads back.
        outState.putParcelable("urlPhoto", photoUri);
    }

    public final void openPhotoViewer(Uri clientPhotoUri) {
        Intent intent = new Intent(getActivity(), VoirPhotoActivity.class);

        // The viewer receives the URI as a string under "urlPhoto".
        intent.putExtra("urlPhoto", clientPhotoUri.toString());

        startActivity(intent);
    }

    /**
     * Returns true on the first problem, after a toast; false means valid, and also when there is
     * no view. Only the root's direct children are scanned. An EditText child must be non-empty,
     * and every other child repeats the date-empty and phone-validity checks.
     */
    public boolean validateForm() {
        ViewGroup group = (ViewGroup) getView();
        if(group != null) {
            int count = group.getChildCount();
            for (int i=0; i<count; i++) {
                View view = group.getChildAt(i);
                if (view instanceof EditText) {
                    if(((EditText)view).getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), R.string.empty_area, Toast.LENGTH_SHORT).show();
                        return true;
                    }
                } else {
                    // special editText
                    if(binding.dateInput.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), R.string.empty_area, Toast.LENGTH_SHORT).show();
                        return true;
                    }

                    if (!binding.countryPicker.isValidFullNumber()) {
                        Toast.makeText(getContext(), R.string.msgFormatTelephoneInvalide, Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 1:
                    takePhoto();
                    break;
                case 2:
                    openPhotoPicker();
                    break;
            }
        }
    }

    public final boolean checkStoragePermission(int requestCode) {
        // True means the action may run now: below Android M there is no runtime check, or the
        // permission is already granted. Otherwise the permission is requested with requestCode
        // and false is returned; when a rationale is due, an explanatory toast is shown before the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requireActivity().checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (this.shouldShowRequestPermissionRationale(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getActivity(), R.string.explicationPhotoPermission,
                        Toast.LENGTH_LONG).show();
                this.requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        requestCode);
            } else {
                this.requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        requestCode);
            }

            return false;
        }

        return true;
    }
}
