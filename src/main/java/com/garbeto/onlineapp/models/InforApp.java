/*
 * Defines a Realm-persisted record keyed by a unique integer id that gathers many strings, integer
 * values and primitive flags in one object, each reached through its getter and setter. One field,
 * a list of TabApp, is left out of storage, so it exists only on the Java instance that set it.
 * Realm needs the empty public constructor to build instances when it loads them.
 */
package com.garbeto.onlineapp.models;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class InforApp extends RealmObject {

    /**
     * Realm keeps at most one stored object per id. Writing another object with the same id either
     * fails or, with an update-style copy, replaces the stored one.
     */
    @PrimaryKey
    private Integer id;
    private String title;
    /**
     * The Integer fields are boxed, so each may be null if never set, and unboxing such a value
     * into an int throws NullPointerException.
     */
    private Integer versaoAtualizacao;
    private String mensagem;
    private Integer versionCode;
    private String urlPlayStore;
    private String urlRedirec;
    /**
     * Each primitive boolean starts false and can never be null, so an unset flag reads as false.
     */
    private boolean ativaImgDescricao;
    private boolean appAtivo;
    private boolean forceAtualizacao;
    private boolean ativaImageSerie;
    private boolean ativaImageEpisode;
    @Ignore
    public List<TabApp> listAbas;
    private String urlSeries;
    private String urlfilmes;
    private String urlTemporadas;
    private String urlTv;
    private String urlSeriesCategoria;
    private Integer intervaloIntersticial;
    private String urlPoliticaPrivacidade;
    private String userAgents;
    private String urlVersaoPro;

    public InforApp() {
    }

    /**
     * On a Realm-managed instance, getters read the current stored value from the database rather
     * than a copy held in the Java field.
     */
    public String getUrlSeries() {
        return urlSeries;
    }

    /**
     * On a managed instance, setters write to the database, so calls must happen inside a write
     * transaction. On an unmanaged instance they only change the Java field.
     */
    public void setUrlSeries(String urlSeries) {
        this.urlSeries = urlSeries;
    }

    public String getUrlTemporadas() {
        return urlTemporadas;
    }

    public void setUrlTemporadas(String urlTemporadas) {
        this.urlTemporadas = urlTemporadas;
    }

    public String getUrlPlayStore() {
        return urlPlayStore;
    }

    public void setUrlPlayStore(String urlPlayStore) {
        this.urlPlayStore = urlPlayStore;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public boolean isAtivaImgDescricao() {
        return ativaImgDescricao;
    }

    public void setAtivaImgDescricao(boolean ativaImgDescricao) {
        this.ativaImgDescricao = ativaImgDescricao;
    }

    public String getUrlRedirec() {
        return urlRedirec;
    }

    public void setUrlRedirec(String urlRedirec) {
        this.urlRedirec = urlRedirec;
    }

    public boolean isAppAtivo() {
        return appAtivo;
    }

    public void setAppAtivo(boolean appAtivo) {
        this.appAtivo = appAtivo;
    }

    public boolean isForceAtualizacao() {
        return forceAtualizacao;
    }

    public void setForceAtualizacao(boolean forceAtualizacao) {
        this.forceAtualizacao = forceAtualizacao;
    }

    public boolean isAtivaImageEpisode() {
        return ativaImageEpisode;
    }

    public void setAtivaImageEpisode(boolean ativaImageEpisode) {
        this.ativaImageEpisode = ativaImageEpisode;
    }

    public boolean isAtivaImageSerie() {
        return ativaImageSerie;
    }

    public void setAtivaImageSerie(boolean ativaImageSerie) {
        this.ativaImageSerie = ativaImageSerie;
    }

    public String getUrlPoliticaPrivacidade() {
        return urlPoliticaPrivacidade;
    }

    public void setUrlPoliticaPrivacidade(String urlPoliticaPrivacidade) {
        this.urlPoliticaPrivacidade = urlPoliticaPrivacidade;
    }

    public String getUrlfilmes() {
        return urlfilmes;
    }

    public void setUrlfilmes(String urlfilmes) {
        this.urlfilmes = urlfilmes;
    }

    public Integer getVersaoAtualizacao() {
        return versaoAtualizacao;
    }

    public void setVersaoAtualizacao(Integer versaoAtualizacao) {
        this.versaoAtualizacao = versaoAtualizacao;
    }

    public Integer getIntervaloIntersticial() {
        return intervaloIntersticial;
    }

    public void setIntervaloIntersticial(Integer intervaloIntersticial) {
        this.intervaloIntersticial = intervaloIntersticial;
    }

    public String getUrlSeriesCategoria() {
        return urlSeriesCategoria;
    }

    public void setUrlSeriesCategoria(String urlSeriesCategoria) {
        this.urlSeriesCategoria = urlSeriesCategoria;
    }

    public String getUrlTv() {
        return urlTv;
    }

    public void setUrlTv(String urlTv) {
        this.urlTv = urlTv;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserAgents() {
        return userAgents;
    }

    public void setUserAgents(String userAgents) {
        this.userAgents = userAgents;
    }

    public String getUrlVersaoPro() {
        return urlVersaoPro;
    }

    public void setUrlVersaoPro(String urlVersaoPro) {
        this.urlVersaoPro = urlVersaoPro;
    }
}
