package ch.dordario.apgconnect.networking;

import app.session.EventSession;
import app.session.Session;
import app.session.SessionSaver;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface INetworkMethods {

	@POST("initialize/")
	Call<SessionSaver> initialize(@Body Session baseInfosHolder);

	@POST("keywords/")
	Call<SessionSaver> updateKeywords(@Body Session baseInfosHolder);

	@POST("event/publisher/")
	Call<SessionSaver> sendPublisherEvent(@Body EventSession event);

	@POST("event/gps/")
	Call<SessionSaver> sendGPSEvent(@Body EventSession event);
}
