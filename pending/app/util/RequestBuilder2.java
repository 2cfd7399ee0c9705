/*
 * Fluent builder that adds a title and a hidden flag to the fields inherited from BuilderBase,
 * then passes all of them to an AuthConfig named after the resolved owner. Calling hide runs
 * validate. It rejects the builder with IllegalStateException when a columnHeader entry with a
 * particular name has its extras flag set to false. A missing extras key counts as true and
 * passes.
 */
package app.util;

public final class RequestBuilder2 extends BuilderBase<RequestBuilder2> {
	public String title;
	public boolean hidden;
	public final TaskCallback owner;

	public RequestBuilder2(TaskCallback factory, RequestToken token) {
		// The token is ignored; this delegates to the one-argument constructor.
		this(factory);
	}

	public RequestBuilder2(TaskCallback factory) {
		super(factory, null);
		this.owner = factory;
	}

	public RequestBuilder2 setTitle(String title) {
		this.title = title;
		return this;
	}

	public RequestBuilder2 hide() {
		hidden = true;
		validate();
		return this;
	}

	private void validate() {
		for (int j = 0; j < columnHeader.size(); j++) {
			NamedBundle input = columnHeader.get(j);
			if (input.getName().equals(LabelDecoder.decode("", (short) (CipherSeed.value() ^ 0xffffc205)))
					&& !input.getExtras().getBoolean(KeyDecoder.decode("",
					(short) (CipherShift.value() ^ 0xffffd5b8), (short) (CipherShift.value() ^ 0xffffe549)), true)) {
				throw new IllegalStateException(StringDecoder.decode("",
						(short) (CipherSalt.value() ^ 0xffffef3d)));
			}
		}
	}

	@Override
	public AuthConfig build() {
		return new AuthConfig(TaskCallback.resolveOwner(owner).getName(),
			columnHeader, tileHolder, selectedTileHeader, headerLayout, viewMode,
			missingCount, redirectDialog, searchItemsArrayId, hidden,
			inUseCount, pinned, title, availableCount, errorCard);
	}
}
