package ch.dordario.apgconnect.networking;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.CallbackSaveJobIntentService;

import app.session.EventSession;
import app.session.Session;
import app.session.SessionCallback;
import app.session.SessionSaver;

import ch.dordario.apgconnect.APGSDKManager;
import ch.dordario.apgconnect.util.LogCategory;

import com.squareup.moshi.Moshi;

import ch.dordario.apgconnect.util.ActivityUtils;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class NetworkService extends CallbackSaveJobIntentService implements Callback<SessionSaver> {

	public static final String NETWORK_CALL_TYPE = "networkCallType";
	public static final String NETWORK_CALL_EVENT_PAYLOAD = "networkCallEventPayload";
	public static final int INITIALIZE = 0;
	public static final int KEYWORDS = 1;
	public static final int PUBLISHER = 2;
	public static final int GPS = 3;
	private static boolean sUseLogging = false;
	private INetworkMethods mNetworkMethods;
	private Context mContext;
	private Session mBaseServerInformation;

	private static final String SERVER_STAGE = "https://event-service-staging.sdk.example/sdk/v1/";
	private static final String SERVER_PRODUCTION = "https://event-service.sdk.example/sdk/v1/";
	private static final String META_KEY_STAGE = "apgconnect-stage";
	/**
	 * Optional meta-data that points the SDK at another server (for example a local one).
	 */
	private static final String META_KEY_SERVER_URL = "apgconnect-serverUrl";

	private static String sBaseServerURL;

	private Session getBaseServerInformation() {
		if (mBaseServerInformation == null) {
			mBaseServerInformation = new Session(getContext());
		}

		return mBaseServerInformation;
	}

	private Context getContext() {
		if (mContext == null) {
			mContext = getApplicationContext();
		}
		return mContext;
	}

	private INetworkMethods getNetworkMethods() {
		if (mNetworkMethods == null) {
			if (TextUtils.isEmpty(APGSDKManager.getAPIToken())) {
				return null;
			}
			OkHttpClient.Builder builder = new OkHttpClient.Builder();
			builder.addInterceptor(new AuthInterceptor());
			if (sUseLogging) {
				HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
				HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
				interceptor.setLevel(level);
				// keep the API token out of the log output
				interceptor.redactHeader("Authorization");
				builder.addInterceptor(interceptor);
			}
			OkHttpClient client = builder.build();

			Moshi moshi = new Moshi.Builder().add(new NullPrimitiveAdapter()).build();

			Retrofit retrofit = new Retrofit.Builder().baseUrl(sBaseServerURL)
					.addConverterFactory(MoshiConverterFactory.create(moshi).withNullSerialization()).client(client)
					.build();
			mNetworkMethods = retrofit.create(INetworkMethods.class);
		}

		return mNetworkMethods;
	}

	private void initializeStaticFields() {
		if (sBaseServerURL == null || sBaseServerURL.isEmpty()) {
			String url = SERVER_PRODUCTION;
			try {
				Bundle metaData = getPackageManager()
						.getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA).metaData;
				if (metaData == null) {
					metaData = new Bundle();
				}
				Boolean isStage = metaData.getBoolean(META_KEY_STAGE);
				sUseLogging = metaData.getBoolean("apgconnect-enableLogging");

				url = (isStage) ? SERVER_STAGE : SERVER_PRODUCTION;
				String serverUrl = metaData.getString(META_KEY_SERVER_URL);
				if (serverUrl != null && !serverUrl.isEmpty()) {
					url = serverUrl;
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			sBaseServerURL = url;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onFailure(Call<SessionSaver> call, Throwable t) {
		ActivityUtils.logException(LogCategory.NETWORKING, "Server Error", t);
	}

	@Override
	public void onHandleWork(Intent intent) {
		if (intent == null) {
			return;
		}
		initializeStaticFields();

		final int type = intent.getIntExtra(NETWORK_CALL_TYPE, INITIALIZE);
		final EventPayload payload = intent.getParcelableExtra(NETWORK_CALL_EVENT_PAYLOAD);
		ActivityUtils.logDebug(LogCategory.NETWORKING, "type: " + type);

		INetworkMethods getterMet = getNetworkMethods();

		if (getterMet == null) {
			ActivityUtils.logWarning(LogCategory.SYSTEM, "App did either crash in the meantime or the SDK was never initialized.");
			return;
		}

		Call<SessionSaver> networkCall = null;
		Session content = getBaseServerInformation();

		Callback callback = this;
		switch (type) {
		case INITIALIZE:
			callback = new SessionCallback(this);
			networkCall = getterMet.initialize(content);
			break;
		case KEYWORDS:
			networkCall = getterMet.updateKeywords(content);
			break;
		case PUBLISHER:
			EventSession postPayload = new EventSession(content, payload);
			networkCall = getterMet.sendPublisherEvent(postPayload);
			break;
		case GPS:
			postPayload = new EventSession(content, payload);
			networkCall = getterMet.sendGPSEvent(postPayload);
			break;
		}

		if (networkCall != null) {
			boolean sendAllowed = true;
			Context context = getContext();
			if (type != INITIALIZE) {
				//Opt-out rules
				switch (ActivityUtils.getOptOutMethod(context)) {
					case MANUAL:
						sendAllowed = true;
						break;
					case OPERATING_SYSTEM:
						sendAllowed = (!ActivityUtils.isOperatingSystemOptOutEnabled(context));
						break;
				}
			}

			if (sendAllowed) {
				networkCall.enqueue(callback);
			}
		} else {
			ActivityUtils.logWarning(LogCategory.NETWORKING, "Call couldn't be created: " + type);
		}
	}

	@Override
	public void onResponse(Call<SessionSaver> call, Response<SessionSaver> response) {
		try {
			if (response.isSuccessful()) {
				SessionSaver saver = response.body();
				saver.save(getContext());
			} else {
				String errorString = new String(response.errorBody().bytes());
				ActivityUtils.logWarning(LogCategory.NETWORKING, errorString);
			}
		} catch (Exception ex) {
			ActivityUtils.logException(LogCategory.NETWORKING, "Unexpected Response", ex);
		}
	}
}
