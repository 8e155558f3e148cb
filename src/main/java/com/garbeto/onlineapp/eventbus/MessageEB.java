/*
 * Carries the text that MainActivity.onMessageEB compares with "Sucesso" after a sync.
 */
package com.garbeto.onlineapp.eventbus;

public class MessageEB {

    private String mensagem;

    public MessageEB(String mensagem) {
        this.mensagem = mensagem;
    }

    public String getMensagem() {
        return mensagem;
    }
}
