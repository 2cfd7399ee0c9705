/*
 * Applies a finished session request to the dispatcher's owner. It logs the items, forces a
 * non-idle owner back to IDLE and clears the active task, then picks a config. An inactive owner
 * takes the pending or default config and that config's interceptor. An active owner prefers the
 * result's config, then the pending config, then the current config or a failure callback, then
 * the default. A changed config is stored and the owner marked ready. The items, options and
 * load-balancing config go to the transport only while the controller's callback dispatcher is
 * still the owner's active one.
 */
package app.util;

import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Applies the result of a session request: logs it, chooses the config to use, updates the
 * interceptor of the session host and, if the dispatcher is still the active one, sends the
 * items to its transport.
 */
public final class SessionUpdateTask implements Runnable {
  public final ListenerDispatcher controller;
  public final SessionRequest request;

  public SessionUpdateTask(ListenerDispatcher controller, SessionRequest request) {
    this.controller = controller;
    this.request = request;
  }

  @Override
  public void run() {
    List<ServiceItem> items = request.getItems();
    PlayerState.getSink(controller.owner)
        .logEvent(EventSource.EVENT_INFO, LegacyUtils.decodeStringShift("", (short) (SeedProvider.seedValue() ^ 0xFFFFCF24)), new Object[] {items, request.getMetadata()});
    // Any state other than IDLE is logged as an error and reset to IDLE before the result is
    // applied.
    if (PlayerState.getState(controller.owner) != SessionState.IDLE) {
      short seed = (short) (MersenneTwister.getSeedInt() ^ 0xffff808e);
      int[] codePoints = new int["".length()];
      CharCursor charCursor = new CharCursor("");
      int i = 0;
      while (charCursor.hasNext()) {
        int codeUnit = charCursor.nextChar();
        Utf8Category category = Utf8Category.kindOf(codeUnit);
        codePoints[i] = category.decodeValue(seed + seed + i + category.encodeValue(codeUnit));
        i++;
      }
      PlayerState.getSink(controller.owner)
          .logEvent(EventSource.EVENT_ERROR, new String(codePoints, 0, i), new Object[] {items});
      PlayerState.setState(controller.owner, SessionState.IDLE);
    }

    // The active task is cleared before any config work, including the early return further down.
    PlayerState.setActiveTask(controller.owner, null);
    Result3 result = request.getResult();
    // May be null when the metadata carries no interceptor under the ADAPTER_FACTORY key.
    Converter3 interceptor = request.getMetadata().get(Converter3.ADAPTER_FACTORY);

    // newConfig is null when there is no result or the result has no value, and configError is
    // null when there is no result.
    ServiceConfig newConfig =
        (result != null && result.getValue() != null)
            ? (ServiceConfig) result.getValue()
            : null;
    RpcStatus configError = (result != null) ? result.getError() : null;

    // For an inactive owner, a config from the result is only logged and then replaced by the
    // pending or default config.
    if (!PlayerState.isActive(controller.owner)) {
      if (newConfig != null) {
        short seed = (short) (MersenneTwister.getSeedInt() ^ 0xffff8ca4);
        int[] codePoints = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
          int codeUnit = charCursor.nextChar();
          Utf8Category category = Utf8Category.kindOf(codeUnit);
          int encodeValue = category.encodeValue(codeUnit);
          short[] table = ShortTable.table;
          codePoints[i] = category.decodeValue(encodeValue - (table[i % table.length] ^ seed + i));
          i++;
        }
        PlayerState.getSink(controller.owner)
            .logError(EventSource.EVENT_ERROR, new String(codePoints, 0, i));
      }
      // Fall back to the pending config, or the default one when there is none.
      if (PlayerState.getPendingConfig(controller.owner) == null) {
        newConfig = PlayerState.defaultConfig();
      } else {
        newConfig = PlayerState.getPendingConfig(controller.owner);
      }
      // Here the metadata interceptor is only logged; the session host still gets the chosen
      // config's interceptor.
      if (interceptor != null) {
        short seed = (short) (SeedGenerator.getSeed() ^ 0xffffb536);
        int[] codePoints = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
          int codeUnit = charCursor.nextChar();
          Utf8Category category = Utf8Category.kindOf(codeUnit);
          int encodeValue = category.encodeValue(codeUnit);
          short[] table = ShortTable.table;
          codePoints[i] = category.decodeValue((table[i % table.length] ^ seed + seed + i) + encodeValue);
          i++;
        }
        PlayerState.getSink(controller.owner)
            .logError(EventSource.EVENT_ERROR, new String(codePoints, 0, i));
      }
      PlayerState.getSessionHost(controller.owner)
                 .setInterceptor(newConfig.getInterceptor());
    } else {
      if (newConfig != null) {
        if (interceptor != null) {
          // An interceptor from the request metadata takes precedence over the config's one.
          PlayerState.getSessionHost(controller.owner)
            .setInterceptor(interceptor);
          // When both exist, the metadata interceptor is installed and the config's own one is
          // only reported in the log.
          if (newConfig.getInterceptor() != null) {
            PlayerState.getSink(controller.owner).logError(EventSource.EVENT_INFO, LegacyUtils.decodeStringOffset("", (short) (XorShiftState.seedValue() ^ 0xffffbb17)));
          }
        } else {
          PlayerState.getSessionHost(controller.owner)
            .setInterceptor(newConfig.getInterceptor());
        }
      } else {
        // Without a config in the result, a pending config is used and logged as an error.
        if (PlayerState.getPendingConfig(controller.owner) != null) {
          newConfig = PlayerState.getPendingConfig(controller.owner);
          PlayerState.getSessionHost(controller.owner)
            .setInterceptor(newConfig.getInterceptor());
          short seed = (short) (ShiftSeed.value() ^ 0xffffebd6);
          short seed2 = (short) (ShiftSeed.value() ^ 0xffffcc64);
          int[] codePoints = new int["".length()];
          CharCursor charCursor = new CharCursor("");
          int i = 0;
          while (charCursor.hasNext()) {
            int codeUnit = charCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codeUnit);
            codePoints[i] = category.decodeValue(seed + i + category.encodeValue(codeUnit) + seed2);
            i++;
          }
          PlayerState.getSink(controller.owner)
              .logError(EventSource.EVENT_ERROR, new String(codePoints, 0, i));
        } else if (configError != null) {
          // Without a usable config, stop here unless the owner is already ready.
          if (!PlayerState.isReady(controller.owner)) {
            PlayerState.getSink(controller.owner)
                .logError(EventSource.EVENT_ERROR, AppUtils.decodeString("", (short) (KeyProviderC.getKey() ^ 0xfffff35a)));
            // result is non-null here because configError was taken from it.
            controller.onStart(result.getError());
            // Returning skips the config update, the ready flag and the send below.
            return;
          } else {
            // A ready owner keeps its current config, so the comparison below finds no change.
            newConfig = PlayerState.getCurrentConfig(controller.owner);
          }
        } else {
          // With no result config, no pending config and no error, the default config is used and
          // the interceptor is cleared.
          newConfig = PlayerState.defaultConfig();
          PlayerState.getSessionHost(controller.owner)
                     .setInterceptor(null);
        }
      }

      // Only a config that differs by equals is logged and stored; an equal instance leaves the
      // current config untouched.
      if (!newConfig.equals(PlayerState.getCurrentConfig(controller.owner))) {
        short seed = (short) (XorShiftState.seedValue() ^ 0xffff98b3);
        int[] codePoints = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
          int codeUnit = charCursor.nextChar();
          Utf8Category category = Utf8Category.kindOf(codeUnit);
          codePoints[i] = category.decodeValue((seed ^ i) + category.encodeValue(codeUnit));
          i++;
        }
        PlayerState.getSink(controller.owner)
          .logEvent(
                    EventSource.EVENT_ERROR,
                    new String(codePoints, 0, i),
                    new Object[] {newConfig == PlayerState.defaultConfig() ? CryptoUtils.decodeWithKeyTable("", (short) (KeyProviderC.getKey() ^ 0xFFFF8222), (short) (KeyProviderC.getKey() ^ 0xFFFFB82E)) : ""});
        PlayerState.setCurrentConfig(controller.owner, newConfig);
      }
      // A RuntimeException from setReady is caught and logged as a warning with the owner's debug
      // name, so the send below still runs.
      try {
        PlayerState.setReady(controller.owner, true);
      } catch (RuntimeException ex) {
        Logger logger = PlayerState.LOGGER;
        short seed = (short) (KeyProviderE.getKey() ^ 0x2B48);
        int[] codePoints = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
          int codeUnit = charCursor.nextChar();
          Utf8Category category = Utf8Category.kindOf(codeUnit);
          codePoints[i] = category.decodeValue(category.encodeValue(codeUnit) - (seed + seed + seed + i));
          i++;
        }
        StringBuilder builder = new StringBuilder().append(new String(codePoints, 0, i)).append(controller.owner.getDebugName());
        short seed2 = (short) (KeyProviderC.getKey() ^ 0xfffff0c1);
        int[] codePoints2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
          int codeUnit = charCursor2.nextChar();
          Utf8Category category = Utf8Category.kindOf(codeUnit);
          codePoints2[i2] = category.decodeValue(category.encodeValue(codeUnit) - (seed2 + i2));
          i2++;
        }
        logger.log(Level.WARNING, builder.append(new String(codePoints2, 0, i2)).toString(), ex);
      }
    }

    RequestMetadata metadata = request.getMetadata();
    // A dispatcher that is no longer the owner's active one does not receive the items.
    if (controller.callbackDispatcher == PlayerState.getActiveDispatcher(controller.owner)) {
      // The ADAPTER_FACTORY entry is dropped from the options passed on, and the raw config is
      // placed under templateMap only when present.
      OptionsBuilder3 options = metadata.toBuilder().remove(Converter3.ADAPTER_FACTORY);
      Map<String,?> lbConfig = newConfig.getRawConfig();
      if (lbConfig != null) {
        options.set(AbstractBatchProcessor.templateMap, lbConfig).build();
      }
      RpcStatus error =
              controller.callbackDispatcher.transport.sendRequest(
                      ItemGroup.builder()
                              .addItems(items)
                              .setOptions(options.build())
                              .setLoadBalancingConfig(newConfig.getLoadBalancingConfig())
                              .build());
      // A failed send has its status description extended with the timeout tracker's text and is
      // dispatched back to the controller.
      if (!error.isOk()) {
        StringBuilder builder = new StringBuilder().append(controller.timeoutTracker);
        short seed = (short) (ShiftSeed.value() ^ 0xffffe536);
        short seed2 = (short) (ShiftSeed.value() ^ 0xffffb4b8);
        int[] codePoints = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
          int codeUnit = charCursor.nextChar();
          Utf8Category category = Utf8Category.kindOf(codeUnit);
          codePoints[i] = category.decodeValue((i * seed2 ^ seed) + category.encodeValue(codeUnit));
          i++;
        }
        ListenerDispatcher.dispatchFailureTo(controller,
            error.augmentDescription(builder.append(new String(codePoints, 0, i)).toString()));
      }
    }
  }
}
