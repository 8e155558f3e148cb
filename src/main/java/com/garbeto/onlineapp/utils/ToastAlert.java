/*
 * Shows a custom toast whose icon and background colour depend on severity. The four public
 * methods only pick the drawable and colour, and ToastAlertMenssage inflates R.layout.toast, fills
 * it in and shows it.
 */
package com.garbeto.onlineapp.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garbeto.onlineapp.R;

public class ToastAlert {

    public static void Infor(Context context,String msg,int loacaltela,int duration){
        ToastAlertMenssage(context, msg, loacaltela, duration, R.drawable.ic_info,R.color.toast_infor);
    }
    public static void error(Context context,String msg,int loacaltela,int duration) {
        ToastAlertMenssage(context,msg,loacaltela,duration,R.drawable.ic_error,R.color.toast_error);
    }
    public static void warning(Context context,String msg,int loacaltela,int duration) {
        ToastAlertMenssage(context,msg,loacaltela,duration,R.drawable.ic_warning,R.color.toast_warning);
    }
    public static void success(Context context,String msg,int loacaltela,int duration) {
        ToastAlertMenssage(context, msg, loacaltela, duration, R.drawable.ic_success,R.color.toast_sucesso);
    }
    /**
     * loacaltela is a Gravity value that is combined with FILL_HORIZONTAL, so the toast spans the
     * screen width; for example Gravity.TOP gives a full-width bar at the top.
     */
    private static void ToastAlertMenssage(Context context,String msg,int loacaltela,int duration,int imagem,int cor) {
        Toast toast = Toast.makeText(context, msg,duration);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastRoot = inflater.inflate(R.layout.toast, null);
        TextView textMenssamge=toastRoot.findViewById(R.id.txtMensagem);
        ImageView logo=toastRoot.findViewById(R.id.imgView);
        LinearLayout layoutRow=toastRoot.findViewById(R.id.layoutRow);
        // cor is applied as a background resource id, so it has to be a colour or drawable
        // resource, not a colour int.
        layoutRow.setBackgroundResource(cor);

        logo.setImageResource(imagem);
        textMenssamge.setText(msg);

        toast.setView(toastRoot);
        // duration is passed on unchanged, so it is expected to be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        toast.setDuration(duration);
        toast.setGravity(loacaltela | Gravity.FILL_HORIZONTAL, 0, 0);

        toast.show();
    }
}
