package ch.dordario.apgconnect.networking;

import ch.dordario.apgconnect.service.IServiceConfiguration;
import ch.dordario.apgconnect.service.LocationConfiguration;
import ch.dordario.apgconnect.util.NonNullList;

import com.squareup.moshi.Json;

import java.util.List;

public class ServiceConfiguration {
	@Json(name = "gps")
	private LocationConfiguration gps;

	@Json(name = "keyword")
	private KeywordConfiguration keyword;

	public List<IServiceConfiguration> toList() {
		List<IServiceConfiguration> list = new NonNullList<>();
		list.add(keyword);
		list.add(gps);
		return list;
	}
}
