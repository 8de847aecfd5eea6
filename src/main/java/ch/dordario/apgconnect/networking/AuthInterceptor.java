package ch.dordario.apgconnect.networking;

import ch.dordario.apgconnect.APGSDKManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.util.text.StringFormatHelpers;

public class AuthInterceptor implements Interceptor {

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request originalRequest = chain.request();
		Request.Builder builder = new Request.Builder(originalRequest);
		builder.d("Authorization",
				StringFormatHelpers.newBuilderWithString("Token ").append(APGSDKManager.getAPIToken()).toString());
		Request.Builder requestBuilder = builder.method(originalRequest.method(), originalRequest.body());
		Request request = requestBuilder.build();
		return chain.proceed(request);
	}
}
