/*
 * Holds a login outcome as an int code, which starts at 0, and a session id string, each written
 * and read through plain accessors.
 */
package cn.uc.gamesdk.callback;

public class GameUserLoginResult {

	private int _loginResult = 0;
	private String _sid;

	public int getLoginResult() {
		return _loginResult;
	}

	public String getSid() {
		return _sid;
	}

	public void setLoginResult(int _loginResult) {
		this._loginResult = _loginResult;
	}

	public void setSid(String sid) {
		this._sid = sid;
	}

}
