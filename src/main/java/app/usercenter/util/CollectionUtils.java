/*
 * Static helpers that build, group, index, filter, page and sample lists and maps, using the small
 * callback interfaces declared at the end. Several builders share one filling routine. toSet and
 * mapToList both go through mapInto, indexBy goes through fillIndex, and page goes through
 * subPage, so a change to a shared routine reaches every caller. Helpers that check their input
 * return an empty result for a null or empty list, and the mapping helpers drop null outputs.
 */
package app.usercenter.util;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

public class CollectionUtils {
    /**
     * Initial HashMap capacity used when the final size is not known up front.
     */
    public static final int DEFAULT_CAPACITY = 16;

    /**
     * Each vararg must be a two-element array of key then value, and any other length is skipped.
     * A later pair with an equal key replaces the earlier one. The casts are unchecked, so a wrong
     * type only shows up when the caller reads the map. Example: mapOf(new Object[]{"a", 1}, new
     * Object[]{"b"}) yields {a=1}.
     */
    public static <K, V> Map<K, V> mapOf(Object[]... args) {
        if (args == null || args.length <= 0) {
            return new HashMap<>(DEFAULT_CAPACITY);
        }

        Map<K, V> map = new HashMap<>(args.length);
        for(int i = 0; i<args.length; i++){
            Object[] pair = args[i];
            if(pair.length != 2){
                continue;
            }
            map.put((K)pair[0],(V)pair[1]);
        }
        return map;
    }

    /**
     * Keeps input order inside each group, because items are appended to the list for their
     * extracted key and that list is created the first time the key is seen. Example: grouping
     * [ant, bee, ape] by first letter gives {a=[ant, ape], b=[bee]}. HashMap accepts a null key,
     * so items with a null key form their own group.
     */
    public static <K, V> Map<K, List<V>> groupBy(List<V> list, KeyExtractor<K, V> extractor) {
        Map<K, List<V>> result = new HashMap<>(DEFAULT_CAPACITY);
        if(list == null || list.isEmpty()){
            return result;
        }

        for (V item : list) {
            K k = extractor.extractKey(item);
            if(result.containsKey(k)){
                List<V> values = result.get(k);
                values.add(item);
            }else{
                List<V> values = new ArrayList<>();
                values.add(item);
                result.put(k, values);
            }
        }
        return result;
    }

    /**
     * Same as the four-argument form, with no per-pair callback.
     */
    public static <K, V> void collectValues(Map<K, V> map, List<K> keys, List<V> target){
        collectValues(map, keys, target, null);
    }

    /**
     * Looks up keys in order, so target follows the order of keys. Missing keys and keys mapped to
     * null are skipped, and a repeated key adds its value again. The consumer, when given, sees
     * each pair before the value is appended.
     */
    public static <K, V> void collectValues(Map<K, V> map, List<K> keys, List<V> target, PairConsumer<K, V> consumer){
        for (K key : keys) {
            V value = map.get(key);
            if(value == null){
                continue;
            }

            if(consumer != null){
                consumer.accept(key, value);
            }
            target.add(value);
        }
    }

    /**
     * Returns a List.subList view backed by the source rather than a copy, so later changes to
     * either list show in the other. An offset at or past the end gives a new empty list. Example:
     * size 10, pageSize 4, offset 8 gives the elements at 8 and 9.
     */
    public static <T> List<T> subPage(List<T> list, int pageSize, int offset) {
        if(offset >= list.size()){
            return new ArrayList<>();
        }

        return list.subList(offset, Math.min(list.size(), offset + pageSize));
    }

    /**
     * Writes into the caller's map instead of replacing it. When two items share a key, the later
     * one wins.
     */
    public static <K, V> void fillIndex(List<V> list, KeyExtractor<K, V> extractor, Map<K, V> index){
        if(list == null || list.isEmpty()){
            return;
        }

        for (V item : list) {
            K k = extractor.extractKey(item);
            index.put(k, item);
        }
    }

    /**
     * Duplicates and null transformer results are dropped, and the order of elements is not kept.
     */
    public static <O, F> Set<F> toSet(Collection<O> list, Transformer<O, F> functor) {
        Set<F> set = new HashSet<>();
        mapInto(list, functor, set);
        return set;
    }

    public static <K, V> Map<K, V> indexBy(List<V> list, KeyExtractor<K, V> extractor) {
        Map<K, V> result = new HashMap<>(DEFAULT_CAPACITY);
        fillIndex(list, extractor, result);
        return result;
    }

    /**
     * Pages are zero-based, so page 2 with pageSize 5 starts at offset 10.
     */
    public static <T> List<T> page(List<T> txtContentList, int page, int pageSize) {
        return subPage(txtContentList, pageSize, page * pageSize);
    }

    public static <O, F> List<F> mapToList(Collection<O> list, Transformer<O, F> functor) {
        List<F> result = new ArrayList<>();
        mapInto(list, functor, result);
        return result;
    }

    /**
     * Applies the transformer in iteration order and adds only non-null results. A null or empty
     * source leaves target untouched.
     */
    public static <O, F> void mapInto(Collection<O> list, Transformer<O, F> functor, Collection<F> target) {
        if(list == null || list.isEmpty()){
            return;
        }

        for (O o : list) {
            F f = functor.transform(o);
            if (f == null) {
                continue;
            }
            target.add(f);
        }
    }

    /**
     * Needs the API level because it takes java.util.function.Function. The action runs only for
     * keys whose gateway result is non-null, in key order.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static <T, V> void forEachNonNull(List<T> keys, Function<T, V> gateway, PairConsumer<T, V> action){
        for (T key : keys) {
            V value = gateway.apply(key);
            if(value == null){
                continue;
            }
            action.accept(key, value);
        }
    }


    /**
     * Returns a mutable ArrayList, so callers may add to it.
     */
    public static <T> List<T> singletonList(T obj) {
        List<T> list = new ArrayList<>();
        list.add(obj);
        return list;
    }

    public static <K,V> Map<K,V> singletonMap(K k, V v) {
        Map<K, V> map = new HashMap<>(DEFAULT_CAPACITY);
        map.put(k, v);
        return map;
    }

    /**
     * When the list is no larger than size, the same list instance is returned. Otherwise random
     * indexes are drawn and elements already picked are rejected, so the result holds distinct
     * elements in draw order. Capping size at the number of distinct values lets the loop finish.
     * Example: [a, a, a, b] with size 3 is capped to 2 picks.
     */
    public static <T> List<T> randomSample(List<T> list, int size) {
        if(list.size() <= size){
            return list;
        }
        List<T> result = new ArrayList<>();
        Random rand = new Random();
        size = Math.min(size, new HashSet<>(list).size());
        while (result.size() < size){
            T t = list.get(rand.nextInt(list.size()));
            if(result.contains(t)){
                continue;
            }
            result.add(t);
        }

        return result;
    }

    /**
     * The filler chooses the key each value is stored under. The result then follows the order of
     * keys: it skips keys with no value and repeats a value for repeated keys. Example: keys [3,
     * 1, 2] with values only for 1 and 3 give [v3, v1].
     */
    public static <K, V> List<V> reorder(List<K> keys, List<V> list, MapFiller<K, V> filler) {
        Map<K, V> map = new HashMap<>(DEFAULT_CAPACITY);
        for (V v : list) {
            filler.fill(map, v);
        }

        List<V> result = new ArrayList<>();
        for (K key : keys) {
            V data = map.get(key);
            if(data == null){
                continue;
            }
            result.add(data);
        }

        return result;
    }

    /**
     * Derives the grouping or indexing key for an element.
     */
    @FunctionalInterface
    public interface KeyExtractor<K, V> {
        K extractKey(V v);
    }

    /**
     * Puts one value into the map under a key of its own choosing.
     */
    @FunctionalInterface
    public interface MapFiller<K,V> {
        void fill(Map<K,V> map, V v);
    }

    /**
     * Maps one element; a null result means mapInto skips it.
     */
    @FunctionalInterface
    public interface Transformer<O, F> {
        F transform(O o);
    }

    /**
     * Receives a key together with its non-null value.
     */
    @FunctionalInterface
    public interface PairConsumer<V1, V2> {
        void accept(V1 item1, V2 item2);
    }
}
