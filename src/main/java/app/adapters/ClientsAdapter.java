/*
 * Binds a paged list of Client rows for ListCustomersFragment. Each row shows the surname and
 * first name with the filter text highlighted, and a photo that Glide loads from the client's URL
 * and crops to a circle; until it loads, a circle in the theme's primary colour bearing the
 * initials stands in. onCreateViewHolder must run before binding, because it resolves colorPrimary
 * into the static colorPrimaryValue that the placeholder reads, and it makes the fragment each
 * row's context-menu listener. A long press stores the row's client in the static selectedClient.
 */
package app.adapters;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.galdedex.couture.R;
import com.galdedex.couture.fragments.listes.ListCustomersFragment;
import com.galdedex.couture.models.Client;

import java.util.Objects;

public class ClientsAdapter extends PagedListAdapter {
    /**
     * Static, so it holds the last long-pressed client across all adapter instances until another
     * press replaces it.
     */
    public static Client selectedClient;
    public static DiffUtil.ItemCallback<Client> DIFF_CALLBACK = new DiffUtil.ItemCallback<Client>() {};
    /**
     * Static and rewritten on every onCreateViewHolder; its data field gives the colour the
     * placeholder circle is painted with.
     */
    public static TypedValue colorPrimaryValue;
    public ListCustomersFragment fragment;
    /**
     * Read at each bind and matched case-insensitively against both names by highlight.
     */
    public String filter = "";
    public PagedList<Client> pagedList;

    public ClientsAdapter(ListCustomersFragment listCustomersFragment) {
        super(DIFF_CALLBACK);
        this.fragment = listCustomersFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        ClientsAdapter.colorPrimaryValue = new TypedValue();
        parent.getContext().getTheme().resolveAttribute(R.attr.colorPrimary, ClientsAdapter.colorPrimaryValue, true);
        View view = LayoutInflater.from(ctx).inflate(R.layout.ligne_list_client, parent, false);
        ListCustomersFragment fragment = this.fragment;
        // Throws NullPointerException if the adapter was built without a fragment, since the
        // fragment serves as the context-menu listener.
        Objects.requireNonNull(fragment);
        // With the fragment as listener, a long press that ClientLongClickListener leaves
        // unconsumed opens the fragment's context menu.
        view.setOnCreateContextMenuListener(fragment);
        return new ClientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ClientViewHolder holder = (ClientViewHolder) viewHolder;
        PagedList<Client> pagedList = this.differ;
        // The pages near this row are asked for before it is read.
        pagedList.loadAround(position);
        // The slot is null while its page is still loading; in that case the row is not bound this
        // time.
        Object item = pagedList.mStorage.get(position);
        if (item != null) {
            pagedList.mLastItem = item;
        }
        Client client = (Client) item;
        if (client != null) {
            String filter = this.filter;
            Objects.requireNonNull(holder);
            // Needs a non-empty surname and first name, since charAt(0) throws on an empty string;
            // "smith" and "anna" give "SA".
            String initiales = String.valueOf(client.getNom().charAt(0)).toUpperCase() + client.getPrenom().toUpperCase().charAt(0);

            // Resolve the request manager from the fragment or activity hosting the item view
            View itemView = holder.itemView;
            RequestManagerRetriever retriever = Glide.getRetriever(itemView.getContext());
            Objects.requireNonNull(retriever);
            RequestManager requestManager;
            // Off the main thread, only the application-wide manager is used, which ties the load
            // to the app rather than to a screen.
            if (Util.isOnBackgroundThread()) {
                requestManager = retriever.get(itemView.getContext().getApplicationContext());
            } else {
                Objects.requireNonNull(itemView.getContext(),
                        "Unable to obtain a request manager for a view without a Context");
                // A null result means the view's context leads to no Activity, and the application
                // context is used below.
                Activity activity = RequestManagerRetriever.findActivity(itemView.getContext());
                if (activity != null) {
                    if (activity instanceof FragmentActivity) {
                        FragmentActivity fragmentActivity = (FragmentActivity) activity;
                        // The map is shared scratch space on the retriever, so it is cleared
                        // before it is filled and again after the walk.
                        retriever.tempViewToSupportFragment.clear();
                        RequestManagerRetriever.findAllSupportFragmentsWithViews(fragmentActivity.getSupportFragmentManager().getFragments(), retriever.tempViewToSupportFragment);
                        View content = fragmentActivity.findViewById(android.R.id.content);
                        Fragment hostFragment = null;
                        // Climbs from the item view towards the content view. The first ancestor
                        // that is a fragment's root selects that fragment, and the climb stops
                        // early when a parent is not a View. The climb reassigns itemView, so
                        // later lines use holder.itemView.
                        for (; !itemView.equals(content); itemView = (View) itemView.getParent()) {
                            hostFragment = retriever.tempViewToSupportFragment.getOrDefault(itemView, null);
                            if (hostFragment != null || !(itemView.getParent() instanceof View)) {
                                break;
                            }
                        }
                        retriever.tempViewToSupportFragment.clear();
                        // A fragment that is found ties the load to that fragment's lifecycle;
                        // otherwise the load follows the activity.
                        requestManager = hostFragment != null ? retriever.get(hostFragment) : retriever.get(fragmentActivity);
                    } else {
                        // Same search for framework fragments, used when the activity is not a
                        // FragmentActivity.
                        retriever.tempViewToFragment.clear();
                        retriever.findAllFragmentsWithViews(activity.getFragmentManager(), retriever.tempViewToFragment);
                        View content = activity.findViewById(android.R.id.content);
                        android.app.Fragment hostFragment = null;
                        for (; !itemView.equals(content); itemView = (View) itemView.getParent()) {
                            hostFragment = retriever.tempViewToFragment.getOrDefault(itemView, null);
                            if (hostFragment != null || !(itemView.getParent() instanceof View)) {
                                break;
                            }
                        }
                        retriever.tempViewToFragment.clear();
                        if (hostFragment == null) {
                            requestManager = retriever.get(activity);
                        } else {
                            // A fragment with no activity is not attached, so the load is refused
                            // with IllegalArgumentException.
                            if (hostFragment.getActivity() == null) {
                                throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                            }
                            if (!Util.isOnBackgroundThread()) {
                                FragmentManager childFragmentManager = hostFragment.getChildFragmentManager();
                                requestManager = retriever.fragmentGet(hostFragment.getActivity(), childFragmentManager, hostFragment, hostFragment.isVisible());
                            } else {
                                requestManager = retriever.get(hostFragment.getActivity().getApplicationContext());
                            }
                        }
                    }
                } else {
                    requestManager = retriever.get(itemView.getContext().getApplicationContext());
                }
            }

            String urlPhoto = client.getUrlPhoto();
            RequestBuilder requestBuilder = requestManager.asDrawable();
            requestBuilder.model = urlPhoto;
            requestBuilder.isModelSet = true;
            // FIT_CENTER downsampling with FitCenter scales the photo to fit inside the view, and
            // isScaleOnlyOrNoTransform marks this transform as scaling only.
            BaseRequestOptions options = requestBuilder.transform(DownsampleStrategy.FIT_CENTER, new FitCenter());
            options.isScaleOnlyOrNoTransform = true;
            BaseRequestOptions photoOptions = (RequestBuilder) options;

            // Placeholder: the initials drawn on a circle of the primary colour
            Bitmap bitmap = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
            // bitmap is used only for its 250 by 250 size; all drawing goes into resultBitmap, and
            // the oval below fills that square as a circle.
            Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);
            Paint circlePaint = new Paint();
            circlePaint.setColor(ClientsAdapter.colorPrimaryValue.data);
            circlePaint.setStyle(Paint.Style.FILL);
            TextPaint txtPaint = new TextPaint();
            txtPaint.setTextSize(100.0f);
            txtPaint.setColor(Color.WHITE);
            txtPaint.setTextAlign(Paint.Align.CENTER);
            txtPaint.setStyle(Paint.Style.FILL);
            canvas.drawOval(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight(), circlePaint);
            float descent = txtPaint.descent();
            // ascent is negative, so y is the offset from the baseline to the middle of the
            // glyphs. With ascent -90 and descent 20, y = -35 and the baseline lands at 125 + 35 =
            // 160, which centres the initials vertically.
            float y = (txtPaint.ascent() + descent) / 2f;
            canvas.drawText(initiales, canvas.getWidth() / 2f, (canvas.getHeight() / 2f) - y, txtPaint);

            RequestBuilder placeholderRequest = (RequestBuilder) photoOptions.placeholder(new BitmapDrawable(null, resultBitmap));
            // The circle-crop options are built once and cached in a static field; autoClone makes
            // later changes work on a copy, so every row gets the options as built.
            if (RequestOptions.circleCropOptions == null) {
                RequestOptions circleOptions = new RequestOptions().transform(DownsampleStrategy.CENTER_INSIDE, new CircleCrop());
                circleOptions.autoClone();
                RequestOptions.circleCropOptions = circleOptions;
            }
            placeholderRequest.apply(RequestOptions.circleCropOptions).into(holder.photoView);

            holder.nomView.setText(holder.highlight(client.getNom(), filter));
            holder.prenomView.setText(holder.highlight(client.getPrenom(), filter));
            // Set again on every bind because a recycled row may now show a different client.
            holder.itemView.setOnLongClickListener(new ClientLongClickListener(client));
        }
    }

    @Override
    public int getItemCount() {
        PagedList<Client> pagedList = this.differ;
        return pagedList != null ? pagedList.size() : 0;
    }

    public static class ClientViewHolder extends RecyclerView.ViewHolder {
        public static final int UNSET = 0;
        public ImageView photoView;
        public TextView nomView;
        public TextView prenomView;

        public ClientViewHolder(View itemView) {
            super(itemView);
            this.nomView = itemView.findViewById(R.id.tvNom);
            this.prenomView = itemView.findViewById(R.id.tvPrenom);
            this.photoView = itemView.findViewById(R.id.imgPhotoCli);
        }

        /**
         * Only the first match is highlighted, ignoring case, and text with no match comes back
         * unstyled. For example "Dupont" with target "PON" gets a yellow background on indices 2
         * to 5, that is on "pon".
         */
        public final SpannableString highlight(String text, String target) {
            BackgroundColorSpan span = new BackgroundColorSpan(Color.YELLOW);

            SpannableString spanned = new SpannableString(text);
            if (!text.toLowerCase().contains(target.toLowerCase())) return spanned;

            int indexOfKeyword = text.toLowerCase().indexOf(target.toLowerCase());
            spanned.setSpan(span, indexOfKeyword, indexOfKeyword + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spanned;
        }
    }
}
