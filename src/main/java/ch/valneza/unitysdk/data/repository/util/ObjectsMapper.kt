package ch.valneza.unitysdk.data.repository.util
