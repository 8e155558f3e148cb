/*
 * Shows a system notification for an incoming Firebase message, shaped by four boolean preferences
 * read once in the constructor: a master switch plus sound, vibration and LED flags. inicia
 * returns at once when the master switch is off. Otherwise it builds a big-text notification with
 * the message body, whose tap opens MainActivity, and posts it. Preference changes made after
 * construction are not seen by an existing instance.
 */
package com.garbeto.onlineapp.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;
import android.support.v7.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.garbeto.onlineapp.R;
import com.garbeto.onlineapp.activitys.MainActivity;

public class Notifica {

     boolean notificacao = false;
     boolean notificacaoToque = false;
     boolean notificacaoVibrar=false;
     boolean notificacaoLed = false;

        @SuppressWarnings("deprecation")
        NotificationCompat.Builder mBuilder;
        NotificationManager mNotifyManager;

        private Context _context;

        public Notifica(Context context){
            this._context = context;
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Each flag defaults to false when unset; PreferenceUtils.setDefault stores true for
            // all four on first run.
            notificacao = sharedPreferences.getBoolean("notificacao", false);
            notificacaoToque = sharedPreferences.getBoolean("notificacaoToque", false);
            notificacaoVibrar = sharedPreferences.getBoolean("notificacaoVibrar", false);
            notificacaoLed = sharedPreferences.getBoolean("notificacaoLed", false);
            Log.i("notificacao", Boolean.toString(notificacao));
            Log.i("notificacao", Boolean.toString(notificacaoToque));
            Log.i("notificacao", Boolean.toString(notificacaoVibrar));
            Log.i("notificacao", Boolean.toString(notificacaoLed));

        }
        
        public void inicia(RemoteMessage message){
            if(!notificacao) return;

            // The sender string is parsed as a long and narrowed to int. The same value is the
            // notification id and the PendingIntent request code, so a later message from the same
            // sender replaces the earlier notification.
            Integer notificationID = new Long(message.getFrom()).intValue();
            Log.i("Notifica", message.getNotification().getBody());
            mNotifyManager = (NotificationManager)  _context.getSystemService(Context.NOTIFICATION_SERVICE);
            mBuilder = new NotificationCompat.Builder(_context);
            mBuilder.setContentTitle(_context.getString(R.string.app_name))
                    .setContentText(message.getNotification().getBody())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true);
            // Vibration pattern: 0 ms delay, 100 ms on, 200 ms off, 300 ms on.
            if(notificacaoVibrar)mBuilder.setVibrate(new long[]{0,100,200,300});
            if(notificacaoLed){
                // Green LED, on for 2000 ms and off for 500 ms.
                mBuilder.setLights(Color.GREEN,2000,500);
            }
            if(notificacaoToque)   mBuilder.setDefaults(Notification.DEFAULT_SOUND);
            //Cria uma classe bigstyle para mostrar mais texto
            NotificationCompat.BigTextStyle bigtextstyle = new NotificationCompat.BigTextStyle();
            mBuilder.setStyle(bigtextstyle);
            //Muda o texto da barra de notificacao para mostrar que foi completada
            mBuilder.setContentText(message.getNotification().getBody())
                    .setProgress(0, 0, false);
            //Cria a intencao caso o usuario clique na notificacao

            Intent intent = new Intent(_context, MainActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            // NEW_TASK lets the activity start from a non-activity context such as a service.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same request code
            // before this one is created.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(_context, notificationID, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            mBuilder.setContentIntent(resultPendingIntent);
            //Exibe a notificação
            mNotifyManager.notify(notificationID, mBuilder.build());
        }
        
    }
