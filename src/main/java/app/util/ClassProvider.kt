package app.util

public interface ClassProvider : BaseProvider {
  public abstract fun getJavaClass(): Class<*>
}
