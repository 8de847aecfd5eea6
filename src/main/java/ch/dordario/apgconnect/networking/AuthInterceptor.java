package ch.dordario.apgconnect.networking;

import ch.dordario.apgconnect.APGSDKManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request originalRequest = chain.request();
		Request.Builder builder = originalRequest.newBuilder();
		builder.header("Authorization",
				new StringBuilder("Token ").append(APGSDKManager.getAPIToken()).toString());
		Request.Builder requestBuilder = builder.method(originalRequest.method(), originalRequest.body());
		Request request = requestBuilder.build();
		return chain.proceed(request);
	}
}
