/*
 * Builds a Google Sign-In action request. The constructor passes the context and the
 * serverClientId resource id to a Checks2 resource check. requestScopes turns scope names into
 * options based on default sign-in plus email. requestOptions copies the given options, adds email
 * and an ID token request for the configured server client id, and stores the result as a
 * parcelable in the request extras. toRequest makes sure options are present before delegating to
 * the superclass.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class GoogleAuthSession extends ActionRequest {
   public GoogleAuthSession() {
      super(JarVerifier.decodeWithOffset("", (short)(SeedGenerator.getSeed() ^ -4761)));
      Context context = TaskCallback.getContext();
      int[] resourceIds = new int[] {StringIds.serverClientId};
      short key1 = (short)(KeyProviderE.deviceKey() ^ 19690);
      short key2 = (short)(KeyProviderE.deviceKey() ^ 5121);
      int[] chars = new int["".length()];
      CharCursor cursor = new CharCursor("");

      int index;
      for(index = 0; cursor.hasNext(); ++index) {
         int codePoint = cursor.nextChar();
         Utf8Category category = Utf8Category.kindOf(codePoint);
         chars[index] = category.decodeValue((index * key2 ^ key1) + category.encodeValue(codePoint));
      }

      // The check receives the current context, a computed string and an array holding only
      // StringIds.serverClientId.
      Checks2.checkStringResourcesNotEqual(context, new String(chars, 0, index), resourceIds);
   }

   public GoogleAuthSession requestScopes(List<String> scopes) {
      GoogleSignInOptions.Builder builder = (new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)).requestEmail();
      Iterator<String> iterator = scopes.iterator();

      while(iterator.hasNext()) {
         String scope = iterator.next();
         // Each scope name is wrapped in its own Scope. An empty list leaves only default sign-in
         // plus the email request.
         builder.requestScopes(new Scope(scope), new Scope[0]);
      }

      GoogleAuthSession session = this.requestOptions(builder.build());
      return session;
   }

   public GoogleAuthSession requestOptions(GoogleSignInOptions options) {
      Bundle extras = this.getExtras();
      short key1 = (short)(KeyProviderC.keyValue() ^ -11362);
      short key2 = (short)(KeyProviderC.keyValue() ^ -16682);
      int[] chars = new int["".length()];
      CharCursor cursor = new CharCursor("");

      int index;
      for(index = 0; cursor.hasNext(); ++index) {
         int codePoint = cursor.nextChar();
         Utf8Category category = Utf8Category.kindOf(codePoint);
         chars[index] = category.decodeValue(category.encodeValue(codePoint) - (key1 + index) - key2);
      }

      String[] keys = new String[1];
      // The single key is placed in the array passed to the check below. The same string is then
      // used as the extras key when the options are stored.
      String optionsKey = keys[0] = new String(chars, 0, index);
      short key3 = (short)(SeededRandom.nextInt() ^ -1096);
      short key4 = (short)(SeededRandom.nextInt() ^ -3809);
      chars = new int["".length()];
      cursor = new CharCursor("");

      for(index = 0; cursor.hasNext(); ++index) {
         int codePoint = cursor.nextChar();
         Utf8Category category = Utf8Category.kindOf(codePoint);
         short[] table = ShortTable.VALUES;
         chars[index] = category.decodeValue(category.encodeValue(codePoint) - (table[index % table.length] ^ index * key4 + key3));
      }

      // The check runs against the extras before anything is written under the options key.
      Checks2.checkNoKeysPresent(extras, new String(chars, 0, index), keys);
      GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(options);
      // The ID token is requested for the client id read from the serverClientId string resource,
      // whatever options the caller supplied.
      builder.requestEmail().requestIdToken(TaskCallback.getContext().getString(StringIds.serverClientId));
      this.getExtras().putParcelable(optionsKey, builder.build());
      return this;
   }

   @Override
   public NamedBundle toRequest() {
      Bundle extras = this.getExtras();
      short key1 = (short)(KeyProviderE.deviceKey() ^ 18888);
      short key2 = (short)(KeyProviderE.deviceKey() ^ 16361);
      String optionsKey = CryptoUtils.decodeString("", key1, key2);
      // When the extras have no entry under this key, requestScopes is called with no scopes. That
      // stores default options before the request is built.
      if (!extras.containsKey(optionsKey)) {
         List<String> noScopes = Collections.emptyList();
         this.requestScopes(noScopes);
      }

      return super.toRequest();
   }
}
