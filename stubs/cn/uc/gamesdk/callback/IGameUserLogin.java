/* Stand-in for the UC game SDK's game-account login hook (outside code): only a parameter type here. */
package cn.uc.gamesdk.callback;

public interface IGameUserLogin {
    GameUserLoginResult process(String userName, String password);
}
