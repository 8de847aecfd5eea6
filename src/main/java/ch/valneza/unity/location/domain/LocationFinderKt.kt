package ch.valneza.unity.location.domain
