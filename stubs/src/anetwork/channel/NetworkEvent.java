// Stand-in for the Alibaba network SDK, which is not served here: only the members this project calls
// (its finish event, which the supplier application subscribes to).
package anetwork.channel;

public class NetworkEvent {
    public static class FinishEvent {
    }
}
