// Forge stand-in: a capability value made on first use.
package net.minecraftforge.common.util;

import java.util.function.*;

public class LazyOptional<T> {
	private static final LazyOptional<Object> EMPTY = new LazyOptional<>(null);
	private final Supplier<T> supplier;
	private T value;
	private boolean valid = true;

	private LazyOptional(Supplier<T> supplier) {
		this.supplier = supplier;
	}

	public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }

	@SuppressWarnings("unchecked")
	public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

	public boolean isPresent() { return supplier != null && valid; }

	private T get() {
		if (value == null) {
			value = supplier.get();
		}
		return value;
	}

	public void ifPresent(Consumer<? super T> consumer) {
		if (isPresent()) {
			consumer.accept(get());
		}
	}

	public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper) {
		if (!isPresent()) {
			return empty();
		}
		// Runs the mapper now; Forge's map defers it until the value is read.
		U mapped = mapper.apply(get());
		return of(() -> mapped);
	}

	public T orElse(T other) { return isPresent() ? get() : other; }

	public void invalidate() { valid = false; }
}
