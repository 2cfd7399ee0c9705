/*
 * Clears the bound view's title and subtitle each time it is bound.
 */
package app.util;

public class ConfiguredGraphBuilder extends ViewController {

  public ConfiguredGraphBuilder(FormFieldView view) {
    super(view);
  }

    @Override
    public void onBind() {
      view.setTitle(null
      ); view.setSubtitle(null
      );
    }
  }
