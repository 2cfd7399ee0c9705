package app.util;

import android.view.View;

/**
 * Passes focus changes on to the tile holder and clears the tile and header selection when focus
 * is lost.
 */
public class FocusChangeHandler implements View.OnFocusChangeListener {
  public final TileSelector owner;

  public FocusChangeHandler(TileSelector owner) {
    this.owner = owner;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    owner.tileHolder.setFocused(hasFocus);
    if (!hasFocus) {
      TileSelector.setTileSelected(owner, false);
      TileSelector.setHeaderSelected(owner, false);
    }
  }
}
