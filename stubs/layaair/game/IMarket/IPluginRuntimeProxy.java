// Stand-in for the game engine runtime's host interface, which the host app implements.
// The project calls none of its members, so it declares none.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
