/*
 * Holds one recommended chorus as plain fields that are filled one value at a time through
 * setters. Through getters, readers can reach only the song name, the nickname, the user picture,
 * the chorus count, usid and sig. The numbers keep the types declared here: counts and ids are
 * int, uptime and file_len are long, and time_len is a double, so whoever fills the object must
 * read each value with the matching type.
 */
package com.elvora.maiba.model;

/**
 * 推荐合唱: one entry of kk/chorus?cmd=listAll.
 */
public class RecommendChorus {

	/**
	 * uid is an int here, while User keeps its uid as a String, so one of them must be converted
	 * before the two are compared.
	 */
	private int uid;
	private String songpic;
	private String tag;
	private String mp3;
	private int downloads;
	private int chorus_num;
	private int scores;
	private String name;
	private int gender;
	private String artist;
	/**
	 * time_len is the only fractional field; a whole number given to its setter is widened to
	 * double without loss.
	 */
	private double time_len;
	private String music;
	private int sid;
	private int pic_mode;
	private String nickname;
	private long uptime;
	private String format;
	private int chorus_mode;
	private String userpic;
	private String content;
	private long file_len;
	private String lyric;
	private int stars;
	private String down;
	private int usid;
	private String sig;

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setSongpic(String songpic) {
		this.songpic = songpic;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setMp3(String mp3) {
		this.mp3 = mp3;
	}

	public void setDownloads(int downloads) {
		this.downloads = downloads;
	}

	/**
	 * Accessor names keep the underscores of their fields, for example getChorus_num for
	 * chorus_num, so any code that pairs accessors with fields by name must use these exact
	 * spellings.
	 */
	public int getChorus_num() {
		return chorus_num;
	}

	public void setChorus_num(int chorus_num) {
		this.chorus_num = chorus_num;
	}

	public void setScores(int scores) {
		this.scores = scores;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public void setTime_len(double time_len) {
		this.time_len = time_len;
	}

	public void setMusic(String music) {
		this.music = music;
	}

	public void setSid(int sid) {
		this.sid = sid;
	}

	public void setPic_mode(int pic_mode) {
		this.pic_mode = pic_mode;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setUptime(long uptime) {
		this.uptime = uptime;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setChorus_mode(int chorus_mode) {
		this.chorus_mode = chorus_mode;
	}

	public String getUserpic() {
		return userpic;
	}

	public void setUserpic(String userpic) {
		this.userpic = userpic;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFile_len(long file_len) {
		this.file_len = file_len;
	}

	public void setLyric(String lyric) {
		this.lyric = lyric;
	}

	public void setStars(int stars) {
		this.stars = stars;
	}

	public void setDown(String down) {
		this.down = down;
	}

	public int getUsid() {
		return usid;
	}

	public void setUsid(int usid) {
		this.usid = usid;
	}

	public String getSig() {
		return sig;
	}

	public void setSig(String sig) {
		this.sig = sig;
	}

}
