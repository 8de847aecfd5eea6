package ch.valneza.unity.push

/**
 * Refresh current UnityPush in-app configuration
 *
 * @param jsonConfig Json configuration
 * */
fun UnityPushApi.updateConfiguration(jsonConfig: () -> String) {

    // The supplier is invoked exactly once, so the validated string is the same one that gets
    // saved.
    jsonConfig.invoke().let { config ->

        configValidator.isConfigValid(config).let { isValid ->

            if (isValid) {
                // An invalid config is dropped silently and the previously saved config stays in
                // place.
                appPreferences.saveConfig(jsonConfig = config)
                // The token is sent only after the new config has been saved.
                tokenHandler.get().sendFirstTime()
            }
        }
    }
}
