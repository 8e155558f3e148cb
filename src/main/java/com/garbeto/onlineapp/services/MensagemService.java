/*
 * Handles Firebase Cloud Messaging callbacks, passing every incoming message to Notifica.inicia
 * and saving each new token.
 */
package com.garbeto.onlineapp.services;

import com.garbeto.onlineapp.utils.Notifica;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives the push messages: each one goes to Notifica, and the token is kept where
 * PreferenceUtils.getTokenFirebase reads it.
 */
public class MensagemService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        new Notifica(this).inicia(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        // Each token overwrites the last one under firebaseId. apply writes in the background, so
        // the callback does not wait on disk.
        getSharedPreferences("ah_firebase", MODE_PRIVATE).edit().putString("firebaseId", token).apply();
    }
}
