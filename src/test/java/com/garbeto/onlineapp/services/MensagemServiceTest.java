/*
 * Feeds MensagemService hand-built Firebase messages and reads back what reaches the shadowed
 * NotificationManager. The same bundle is reused, with its "from" value changed before each
 * delivery; the lookup by 789 shows that value becomes the notification id, so each message is
 * kept apart. The steps share one preference store and must run in order: defaults first, then
 * tone off, then notifications off, then a new token.
 */
package com.garbeto.onlineapp.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.garbeto.onlineapp.R;
import com.garbeto.onlineapp.activitys.MainActivity;
import com.garbeto.onlineapp.utils.PreferenceUtils;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MensagemServiceTest {

    @Test
    public void mensagemViraNotificacaoQuandoLigada() {
        Application app = RuntimeEnvironment.getApplication();
        // Writes the default preferences before the first message, so the first notification's
        // defaults must include DEFAULT_SOUND.
        PreferenceUtils.setDefault(app);
        MensagemService service = Robolectric.buildService(MensagemService.class).create().get();
        Bundle bundle = new Bundle();
        bundle.putString("from", "123");
        // With gcm.n.e set to 1, RemoteMessage treats the bundle as a notification payload whose
        // gcm.n.body becomes the text checked below.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.body", "Novo episódio");

        service.onMessageReceived(new RemoteMessage(bundle));
        NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(notificationManager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Novo episódio", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // The mask yields the flag itself when sound is on and 0 when it is off.
        assertEquals(Notification.DEFAULT_SOUND, notification.defaults & Notification.DEFAULT_SOUND);

        // the led alone plays no sound
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("notificacaoToque", false).commit();
        bundle.putString("from", "789");
        service.onMessageReceived(new RemoteMessage(bundle));
        assertEquals(0, shadowOf(notificationManager).getNotification(789).defaults & Notification.DEFAULT_SOUND);

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("notificacao", false).commit();
        bundle.putString("from", "456");
        service.onMessageReceived(new RemoteMessage(bundle));
        // Two, not three: with notificacao false the message from 456 posts nothing, while those
        // from 123 and 789 remain.
        assertEquals(2, shadowOf(notificationManager).size());

        service.onNewToken("token-1");
        assertEquals("token-1", PreferenceUtils.getTokenFirebase(app));
    }
}
