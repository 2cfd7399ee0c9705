/*
 * Serializable schema configuration exposing grammar, version, validator, limit and schema, plus
 * six constant short limits.
 */
package app.util;

public interface SchemaConfig extends ExtraSerializable {
	public short LIMIT_A = 2;
	public short LIMIT_B = 2;
	public short LIMIT_C = 3;
	public short LIMIT_D = 3;
	public short LIMIT_E = 1;
	public short LIMIT_F = 1;
	public StringList getGrammar();
	public short getVersion();
	public OptionSpec getValidator();
	public short getLimit();
	public IndexedSequence getSchema();
}
