/*
 * Provides a fourth site's names, key and encrypted data through the TargetHardcodedValues
 * interface. The class keeps no state: each method returns a literal, and for getKey and
 * getEncryptedData that literal is chosen by inProd. Because the two methods branch independently,
 * passing different flags to them yields a key and data from different environments. The
 * production branches hold the same text as Alpha, Beta and Gamma, and only the non-production
 * values are specific to this site.
 */
package app.config.keys;

import app.locale.TargetHardcodedValues;

public final class EpsilonSiteSettings implements TargetHardcodedValues {

	@Override
	public String getSiteName() {
		return "tagesanzeiger";
	}

	@Override
	public String getKey(boolean inProd) {	
		// false returns this site's test key; any true call falls to the else branch and its
		// shared production key.
		if(inProd == false) {
			return "NFBhfnR3NP407HvlNU8N5Ndfhh4OKmF50eNZ6H4mcBw=";
		}
		else {
			return "cIuQ1EqUDY8a2tCbf9Wr/xx5kKvEhXyzNGWVDCGhyPY=";
		}
	}

	/**
	 * Kept apart from getSiteName rather than derived from it, so a rename must change both.
	 */
	@Override
	public String getUpperCaseSiteName() {
		return "TAGESANZEIGER";
	}

	@Override
	public String getEncryptedData(boolean inProd) {
		// Chosen by the same flag rule as getKey; the else branch repeats the production string
		// used by the other flag-dependent classes.
		if(inProd == false) {
			return "SXDyaNSTz65p8HuhPOFXi+vCZPnKFnkd74QCET4zGIi02lgXgtHLVJmKkCLjwKJGwSnrJjrIGgIqePdDby2Em74hRm/K+N73Z3jYu+jUJ5n5SzYUFUNIVLvmloYXyQJYxjwQroQQFuyp/YxGpw1IxjjuDs7XlaszKj2cB6G++Zx1183CMDkDsLtOGUncX1JsQmg9XSmIvjDrVdfJiSUt4J243HdLfJxQeqEd5iFu5MHcrHX6zXURExG93TX7jHq8YlgnkAFjO2e9wuAmiixZ+9hUP1azgRSVOjhwvMYjBpi05vX0frhvISI0UaiIeQvLqpEYVoaWp6fRz+linv+akCB3Wz5i1KlmZN3SFud/425m28jAEI4pvDCN+pR7BIVPFiBSn7vfrWV++AtwVvXuqU3RxuibJcdVzsItNKlzdjWmwXD4Jav9IrBMnHE2qiKJ9wYH8RvHWHtsR5FruXDS8ptgrUQyg9IfeouxpPWwliiOy+i+Dn/vxFhCUSWRFmCrm3Rjd1SjHnMVFb4AqUK2kKB72Wliv5bghm5yY7Q71RPNBP57Pjn7gGAjNa9iIErO/l7/jnm5NFBqgi5D1wD6QNHPBl932Ay079vsV8z7N/3w5bexLLKPILb92yqpMfjqwG4ML5axNNKqcC3U3voz7imqu+YJ1Z06XtTe2VFlrXZqjMnRnUT9u/qvql0S9JCNp+vVEtCch9+gX4n/eckgju+bVwiLZAvcaVMd5A1IR/dYVq3lT+hMa1ri3fQBvOgmyitn7cCgmQ3BTWWLmcDHTTHpHI/n40Y1AooH5WQwHeRQvevw8SiItyL2zzw6w7bikl63n36M2nOlPHULavP6vBVxcnGkNkKH73xzF4+91JEPUWARg0i76d8euMoO4tj5n+RmotAuzVVpOS64SaEmZA==";
		}
		else {
			return "ASWM5GKvRlv3HmuhUg8F58eimEWXkYOJGy9rjP9wiqBytShxBiVabkEPd+TN/alJNN2pqSjGM3dTDudtQFRvNFpcOnvxTss5I0F23cQVrjt/tucnwp0CS3W+214ZpIuB2yEikWG2FHY5FutQvzUiThecqTRMmJFUQ7lAUeoOyCTc57OfFO6qDNTNMc4WzSTupO8at/3VRGObi3xqdBac22UaJNc5+kqJkmEKZQgNOfVON2xFWk9zBWd42djkvUnv9/ZsT43pFLTEbGAoWun4Catw570+1lPs1KoDxuetCKg7tk/0ueOWGVZzFt20dXU7Otb9d17PIsF4dUFtzbjaivcSR9Guz8XMPY5UM+SoSYFqDREA2ZwdGgRgQn5qTlUZOu2R6xy3trgkOLda9eSuhWbfUB3DfP3bDUVX7N6RHrBOF1D23L34FfQRQBgW+ytvcKbFYWm+lKoDKJ0s+IajXI9Ial77Q7IGLXvluEV/t3RgiZoZAiVZNAUXCOafNVmqdtS2dyUgeXlJZBNK97aKlldBmZwGlTZv9rQcmlowsmO54FqwBUEZkSFP9I5MboQQ6Lqz9n6X8/zzgpXIaDHOAEzadloBJwZoy+WV+vWWCh2xFevrW77oR4B+Hy5CGBWzyUY/DPC0qt1cdif/Ud/3OzjTaLtyCIi80eb3IbsKg0TIvormy5riUCDNkIXtchdgdoxe9BBxeWO0LVI6fgvNjc3WQx1v7TMZ10FY0BeLO/MJ/gglwOVc6y59a5UK6zORpVSGkon9PN6n7UmBZgEksCMH9AdYXZMLPJQ1NCp3B/t5o7WkDhI7ArHsZ/otPwpISUtYnhfd6zs1pbTmEXHN/EktFE4qx8bFDcQXdQ/SGShviMq3x13qeSS4PfT+krPi5Euky1zaUq94q7ufxCiGGg==";
		}
	}

}
