/*
 * Android screen that lists SDK settings and emails SDK diagnostics from a share button. onCreate
 * creates a SettingsModel, sets this activity as the model's listener, fills the RecyclerView from
 * buildSettingsItems, and adds the model's sdkCallback to the SDK listeners. onDestroy removes
 * that callback and clears the listener, so the model no longer points at the finished activity.
 * Toggle rows pass each switch change through SettingsListener to
 * presenter.switchDevConfiguration. showItems replaces the list by building a new adapter.
 */
package ch.brivetro.digital.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sdk.SdkConfigManager;
import app.device.info.AdvertisingIdState;
import app.settings.DevToggleCheckListener;
import app.settings.DevToggleClickListener;
import app.settings.DevToggleItem;
import app.settings.SettingsItem;
import app.settings.SettingsModel;
import app.settings.SettingsView;
import app.tracking.ActivityTracker;
import app.tracking.SessionManager;

import ch.brivetro.digital.BeagleNative;
import ch.brivetro.digital.R;
import ch.brivetro.digital.utils.Utils;

import java.util.List;
import java.util.Locale;

public class SettingsActivity extends AppCompatActivity implements SettingsView {
    /**
     * Assigned in onCreate and null before then; the toggle listener and the share button read it
     * when they fire, not when they are created.
     */
    public SettingsModel presenter;

    /**
     * Row for a DevToggleItem; inflating with attachToRoot false leaves adding the view to the
     * RecyclerView.
     */
    public static class SwitchRowViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final SwitchCompat switchView;

        public SwitchRowViewHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.tda_sdk_row_switch, parent, false));
            titleView = itemView.findViewById(R.id.tsrwTitleTextView);
            switchView = itemView.findViewById(R.id.tsrwSwitchView);
        }
    }

    /**
     * Row for every other item; the subtitle view is hidden when the item has no value.
     */
    public static class SimpleRowViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView subtitleView;

        public SimpleRowViewHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.tda_sdk_row_settings_simple, parent, false));
            titleView = itemView.findViewById(R.id.tsadTitleTextView);
            subtitleView = itemView.findViewById(R.id.tsadSubTitleTextView);
        }

    }

    /**
     * Callback from toggle rows to the activity; the activity's implementation returns the result
     * of presenter.switchDevConfiguration.
     */
    public interface SettingsListener {
        boolean onDevToggleChecked(DevToggleItem item);
    }

    /**
     * Holds the given list by reference, so changes to it appear only after a notify call or a new
     * adapter. listener should be set before rows bind, or toggle rows receive null.
     */
    public static class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<SettingsItem> items;
        public SettingsListener listener;

        public SettingsAdapter(List<SettingsItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type must agree with onCreateViewHolder: a DevToggleItem gives 2 and a
            // SwitchRowViewHolder, and anything else gives 1 and a SimpleRowViewHolder.
            SettingsItem item = items.get(position);

            if (item instanceof DevToggleItem) {
                return 2;
            } else {
                return 1;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            SettingsItem item = items.get(i);

            // The cast to DevToggleItem holds because only DevToggleItem gets view type 2. Click
            // and change listeners are set again on every bind, because recycled holders still
            // have the previous item's listeners.
            if (viewHolder instanceof SwitchRowViewHolder) {
                SwitchRowViewHolder holder = (SwitchRowViewHolder) viewHolder;
                DevToggleItem toggleItem = (DevToggleItem) item;
                SettingsListener l = listener;

                holder.titleView.setText(toggleItem.label);
                holder.switchView.setChecked(toggleItem.enabled);

                holder.itemView.setOnClickListener(new DevToggleClickListener(holder, toggleItem));
                holder.switchView.setOnCheckedChangeListener(new DevToggleCheckListener(holder, toggleItem, l));
            }

            if (viewHolder instanceof SimpleRowViewHolder) {
                SimpleRowViewHolder holder = (SimpleRowViewHolder) viewHolder;

                holder.titleView.setText(item.label);

                String subtitle = item.value;
                // topMargin is changed on the title's existing layout params, so both branches
                // must set it, or a recycled row keeps the margin from its last item.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.titleView.getLayoutParams();

                if (subtitle != null) {
                    holder.subtitleView.setVisibility(View.VISIBLE);
                    holder.subtitleView.setText(subtitle);
                    params.topMargin = 0;
                } else {
                    // Without a subtitle the title gets a 16dp top margin, converted to pixels;
                    // with a subtitle the margin is 0.
                    params.topMargin = Utils.convertDpToPixels(16);
                    holder.subtitleView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            // Type 2 builds a switch row; any other type, including 1, builds a simple row.
            if (type == 2) {
                return new SwitchRowViewHolder(parent.getContext(), parent);
            } else {
                return new SimpleRowViewHolder(parent.getContext(), parent);
            }
        }
    }

    /**
     * Each call sets a new layout manager and adapter, replacing the whole list instead of
     * updating it in place.
     */
    public void populateList(List<SettingsItem> items) {
        RecyclerView rw = findViewById(R.id.tsadRecyclerView);
        rw.setLayoutManager(new LinearLayoutManager(this));
        SettingsAdapter adapter = new SettingsAdapter(items);
        adapter.listener = new SettingsListener() {
            @Override
            public boolean onDevToggleChecked(DevToggleItem item) {
                return presenter.switchDevConfiguration(item);
            }
        };
        rw.setAdapter(adapter);
    }

    /**
     * SettingsView callback, so the model can rebuild the displayed list.
     */
    public void showItems(List<SettingsItem> items) {
        populateList(items);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tda_sdk_activity_settings);

        // The back arrow in the toolbar finishes the activity rather than navigating up to a
        // parent.
        Toolbar toolbar = (Toolbar) findViewById(R.id.tsadToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Settings");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsActivity.this.finish();
            }
        });
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.tda_sdk_toolbar_color));

        findViewById(R.id.shareButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the SDK diagnostics and hands them to an e-mail app
                final String appVersion = Utils.getAppVersion();
                SettingsActivity activity = SettingsActivity.this;
                SettingsModel model = activity.presenter;
                String appName = Utils.getAppName(activity);
                String language = Locale.getDefault().getLanguage();
                String clientRef = BeagleNative.getClientRef();
                BeagleNative.sdkInitialized();
                AdvertisingIdState adIdState = AdvertisingIdState.SharedHolder.INSTANCE;
                String adId = adIdState.getId();
                String emptyUserId = "";
                StringBuilder builder = new StringBuilder("");
                // The report shows the model's dev base URL when dev configuration is on, and
                // otherwise the URL built from the SDK base URL.
                String defaultConfig = SdkConfigManager.buildConfigUrl(BeagleNative.getSdkBaseUrl());
                String sdkConfig = BeagleNative.isDevConfigurationActivated() ? model.getDevBaseUrl() : defaultConfig;
                builder.append("App Name: ");
                builder.append(appName);
                builder.append("\n");
                builder.append("App Version Number: ");
                builder.append(appVersion);
                builder.append("\n");
                builder.append("Device: ");
                builder.append(Build.MANUFACTURER + " " + Build.DEVICE);
                builder.append("\n");
                builder.append("Android: ");
                builder.append(Build.VERSION.RELEASE);
                builder.append("\n");
                builder.append("Language: ");
                builder.append(language);
                builder.append("\n");
                builder.append("ClientRef: ");
                // A null client reference is written as the literal text "null". A missing user id
                // below is written as an empty string.
                builder.append(clientRef == null ? "null" : clientRef);
                builder.append("\n");
                builder.append("AdId (AAID/IDFA): ");
                builder.append(adId);
                builder.append("\n");
                // This line prints the negation of trackingEnabled, so "true" means the user
                // turned ad tracking off.
                builder.append("AdId (AAID/IDFA): disabled by user = ");
                BeagleNative.sdkInitialized();
                builder.append(!adIdState.trackingEnabled);
                builder.append("\n");
                builder.append("BID (userId): ");
                builder.append(BeagleNative.getLoggedInUserId() != null ? BeagleNative.getLoggedInUserId() : emptyUserId);
                builder.append("\n");
                builder.append("Session ID: ");
                builder.append(SessionManager.SessionManagerHolder.INSTANCE.getSessionInfo().getSessionId().toString());
                builder.append("\n");
                builder.append("SDK Config: ");
                builder.append(sdkConfig);
                builder.append("\n");
                builder.append("SDK Version: ");
                // The SDK version in the report is a fixed literal, not read at runtime.
                builder.append("1.3.4");
                builder.append("\n");
                StringBuilder infoBuilder = builder.append("App Id: ").append(BeagleNative.getApplicationIdAndroid())
                        .append("\n").append("Is Logs Enabled: ").append(BeagleNative.isLoggingEnabled()).append("\n")
                        .append("Opt-out from SDK: ").append(BeagleNative.isOptedOut()).append("\n")
                        .append("Is Activity tracking enabled: ");
                BeagleNative.sdkInitialized();
                StringBuilder fullInfo = infoBuilder.append(ActivityTracker.Instance.INSTANCE.enabled).append("\n");
                // The model's listener is the activity set in onCreate, so the cast to
                // SettingsActivity holds while the activity is alive.
                SettingsView settingsView = model.listener;
                String sdkInfo = fullInfo.toString();
                Activity target = (SettingsActivity) settingsView;
                // ACTION_SENDTO with bare "mailto:" data sends the intent to e-mail apps only. The
                // report text goes in EXTRA_TEXT. If no app can handle it, the
                // ActivityNotFoundException is caught and a toast is shown.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "BeagleNative SDK info");
                intent.putExtra(Intent.EXTRA_TEXT, sdkInfo);
                try {
                    target.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(target, "There is no app to handle this action", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The presenter is created and bound before the list is filled and before any click can
        // reach it.
        presenter = new SettingsModel();
        presenter.listener = this;
        populateList(presenter.buildSettingsItems());
        // The callback added here is removed in onDestroy; the two must stay paired so the SDK
        // stops calling into a destroyed screen.
        presenter.sdk.listeners.add(presenter.sdkCallback);
    }

    @Override
    public void onDestroy() {
        SettingsModel model = this.presenter;
        // This cleanup runs before super.onDestroy. Setting listener to null stops the model from
        // holding this activity.
        model.sdk.listeners.remove(model.sdkCallback);
        model.listener = null;
        super.onDestroy();
    }
}
