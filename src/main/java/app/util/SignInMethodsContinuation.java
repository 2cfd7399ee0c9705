/*
 * Firebase Task continuation that turns an account's sign-in methods into an ordered list of
 * provider ids. Each returned method is mapped through ProviderIds.toProviderId and kept only if
 * its id is among the names of owner.providers. One decoded candidate id may also be put in front.
 * If methods came back but none were kept, the task fails with CodedException4(3). Otherwise
 * prioritizeProviders reorders the list and it is returned as a completed task.
 */
package app.util;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.SignInMethodQueryResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the sign-in methods of an account to the configured provider ids, in priority order.
 */
public final class SignInMethodsContinuation implements Continuation<SignInMethodQueryResult, Task<List<String>>> {

    public final AuthConfig owner;

    public SignInMethodsContinuation(AuthConfig owner) {
        this.owner = owner;
    }

    @Override
    public Task<List<String>> then(Task<SignInMethodQueryResult> task) {

        List<String> fetchProvidersList = task.getResult().getSignInMethods();
        // A null method list is treated as empty, which also skips the failure case below.
        List<String> remoteSignInMethods = (fetchProvidersList != null) ? fetchProvidersList : new ArrayList<String>();
        List<String> customSignInMethods = new ArrayList<>(owner.providers.size());
        for (NamedBundle pair : owner.providers) {
            customSignInMethods.add(pair.getName());
        }
        List<String> providerIds = new ArrayList<>(remoteSignInMethods.size());
        for (String signInMethod: remoteSignInMethods) {
            String providerId = ProviderIds.toProviderId(signInMethod);
            if (customSignInMethods.contains(providerId)) {
                // Inserting at index 0 reverses the returned order; for example, configured
                // methods a then b end up as [b, a].
                providerIds.add(0, providerId);
            }
        }
        short key = (short) (KeyProviderE.getKey() ^ 0x1e92);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            codes[i] = category.decodeValue(key + key + i + category.encodeValue(c));
            i++;
        }
        String candidateProviderId = new String(codes, 0, i);
        // The candidate is added only when it is configured, the returned methods include a second
        // decoded method name, and the candidate itself is not among them.
        if (customSignInMethods.contains(candidateProviderId)) {
            short tableKey = (short) (SeededRandom.nextInt() ^ 0xffffe9dd);
            int[] methodCodes = new int["".length()];
            CharCursor methodCursor = new CharCursor("");
            int j = 0;
            while (methodCursor.hasNext()) {
                int c = methodCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(c);
                int value = category.encodeValue(c);
                short[] table = ShortTable.table;
                methodCodes[j] = category.decodeValue(value - (table[j % table.length] ^ tableKey + j));
                j++;
            }
            if (remoteSignInMethods.contains(new String(methodCodes, 0, j)) && !remoteSignInMethods.contains(candidateProviderId)) {
                providerIds.add(0, ProviderIds.toProviderId(candidateProviderId));
            }
        }

        // An empty result is an error only when methods did arrive; an account with no methods
        // gets an empty list.
        if (task.isSuccessful() && providerIds.isEmpty() && !remoteSignInMethods.isEmpty()) {
            // Sign-in methods were received, but none of them matches a configured provider.
            return Tasks.forException(new CodedException4(3));
        }

        prioritizeProviders(providerIds);
        return Tasks.forResult(providerIds);
    }

    /**
     * Moves two decoded ids to the front and a third to the end. Because the second move runs
     * after the first, it wins the front slot: with first A and second B, [x, A, B] becomes [A, x,
     * B] and then [B, A, x]. Ids not in the list are ignored.
     */
    private void prioritizeProviders(List<String> providerIds) {
        short key = (short) (SaltProvider.getSalt() ^ 0x30af);
        short step = (short) (SaltProvider.getSalt() ^ 0x3045);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            codes[i] = category.decodeValue(category.encodeValue(c) - (i * step ^ key));
            i++;
        }
        moveItem(providerIds, new String(codes, 0, i), true /* toFront */);
        short offset = (short) (OffsetProvider.getOffset() ^ 0xffffd8e6);
        short shift = (short) (OffsetProvider.getOffset() ^ 0xffffc5ec);
        int[] secondCodes = new int["".length()];
        CharCursor secondCursor = new CharCursor("");
        int j = 0;
        while (secondCursor.hasNext()) {
            int c = secondCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            secondCodes[j] = category.decodeValue(category.encodeValue(c) - (offset + j) + shift);
            j++;
        }
        moveItem(providerIds, new String(secondCodes, 0, j), true /* toFront */);
        moveItem(providerIds, AppUtils.decodeStringWithKey("", (short) (KeyProviderE.getKey() ^ 0xf55)), false /* toFront */);
    }

    private void moveItem(List<String> providerIds,
                          String item,
                          boolean toFront) {

        // remove returns false for an absent item, leaving the list untouched; it also removes
        // only the first copy, so any duplicates stay where they were.
        if (providerIds.remove(item)) {
            if (toFront) {
                providerIds.add(0, item);
            } else {
                providerIds.add(item);
            }
        }
    }

}
