package app.session;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ch.dordario.apgconnect.networking.NetworkService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SessionCallback implements Callback<SessionSaver> {

  public final NetworkService service;

  public SessionCallback(NetworkService networkService) {
    this.service = networkService;
  }

  @Override
  public void onFailure(Call<SessionSaver> call, Throwable t) {
    service.onFailure(call, t);
  }

  @Override
  public void onResponse(Call<SessionSaver> call, Response<SessionSaver> response) {
    // The NetworkService handles every response first; the broadcast is sent only after a
    // successful one.
    service.onResponse(call, response);
    if (response.isSuccessful()) {
      // Sent through LocalBroadcastManager, so only receivers in this app process get it.
      LocalBroadcastManager.getInstance(service).sendBroadcast(new Intent("ch.apgsa.apgconnect.SESSION_INITIALIZED"));
    }
  }
}
