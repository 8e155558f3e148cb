/*
 * Checks helpers under utils with Robolectric. PreferenceUtils must write default preferences and
 * the last-sync time, and ToastAlert must build a custom toast for each kind of message.
 * CryptographyCJ must round-trip a string, and ConfigurationApp must create a folder. Every test
 * uses the shared app field, which is the Robolectric application.
 */
package com.garbeto.onlineapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garbeto.onlineapp.R;
import com.garbeto.onlineapp.config.ConfigurationApp;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void preferenciasPadraoSoNaPrimeiraVezEDataDaSincronia() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // The second setDefault must keep the false written in between; the opposite defaults in
        // each getBoolean make a check fail if the key is missing.
        PreferenceUtils.setDefault(app);
        assertTrue(preferences.getBoolean("notificacaoVibrar", false));
        preferences.edit().putBoolean("notificacaoVibrar", false).commit();
        PreferenceUtils.setDefault(app);
        assertFalse(preferences.getBoolean("notificacaoVibrar", true));

        PreferenceUtils.setDataUltimaSinc(app);
        // The stored text must be two digits, slash, two digits, slash, four digits, a space, then
        // three two-digit fields split by colons.
        assertTrue(preferences.getString("editTextKey", "").matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
    }

    /**
     * Reads the latest toast's custom view and checks its text, the resource id its icon drawable
     * came from, and layoutRow's solid background against the resolved color.
     */
    private void confereToast(String mensagem, int icone, int cor) {
        View view = ShadowToast.getLatestToast().getView();
        assertEquals(mensagem, ((TextView) view.findViewById(R.id.txtMensagem)).getText().toString());
        assertEquals(icone, shadowOf(((ImageView) view.findViewById(R.id.imgView)).getDrawable()).getCreatedFromResId());
        assertEquals(app.getColor(cor), ((ColorDrawable) view.findViewById(R.id.layoutRow).getBackground()).getColor());
    }

    @Test
    public void toastAlertMostraMensagemIconeECor() {
        ToastAlert.Infor(app, "info", Gravity.TOP, Toast.LENGTH_SHORT);
        confereToast("info", R.drawable.ic_info, R.color.toast_infor);
        ToastAlert.error(app, "erro", Gravity.TOP, Toast.LENGTH_SHORT);
        confereToast("erro", R.drawable.ic_error, R.color.toast_error);
        ToastAlert.warning(app, "aviso", Gravity.TOP, Toast.LENGTH_SHORT);
        confereToast("aviso", R.drawable.ic_warning, R.color.toast_warning);
        ToastAlert.success(app, "ok", Gravity.TOP, Toast.LENGTH_SHORT);
        confereToast("ok", R.drawable.ic_success, R.color.toast_sucesso);
    }

    @Test
    public void criptografiaEDiretorio() throws Exception {
        // Only the round trip is checked, not the encrypted form.
        assertEquals("Mozilla/5.0", CryptographyCJ.Decrypt(CryptographyCJ.Encrypt("Mozilla/5.0")));
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // A built but not created Activity is enough; the returned path must exist as a folder
        // afterwards.
        assertTrue(new File(ConfigurationApp.diretory(activity, "videos")).isDirectory());
    }
}
