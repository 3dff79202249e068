/*
 * A single-method callback that receives an int index together with a value of type T.
 */
package callbacks;

public interface IndexedConsumer<T> {

    void accept(int index,T value);
}
