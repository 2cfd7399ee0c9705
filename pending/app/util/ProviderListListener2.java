/*
 * Continues a sign-in flow once the provider list arrives, and through the flow's handler it
 * either finishes, fails or starts sign-in, depending on that list.
 */
package app.util;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

public class ProviderListListener2 implements OnSuccessListener<List<String>> {
  public final ProviderFlow flow;

  public ProviderListListener2(ProviderFlow flow) {
    this.flow = flow;
  }

  @Override
  public void onSuccess(List<String> providerList) {
    // This check runs before the emptiness check, so the requested provider wins even when other
    // providers are listed too; an empty list fails with code 3.
    if (providerList.contains(flow.request.getProviderId())) {
      FlowResults.finish(flow.handler, flow.callback);
    } else if (providerList.isEmpty()) {
      FlowResults.fail(flow.handler, Result2.failure(new AuthErrorException(3,
          ApkPathResolver.decodeTextWithStep("", (short) (RandomBits.getSeed() ^ 0x32a5),
              (short) (RandomBits.getSeed() ^ 0x19ef)))));
    } else {
      // Continue with sign in with the first provider in the list.
      flow.handler.startSignIn(providerList.get(0), flow.request);
    }
  }
}
