/*
 * Holds one static object, gson, created once during class initialization from a
 * com.google.gson.internal class with the argument 2. The same static block also assembles the
 * parts of a Gson factory chain: identity field naming, the DOUBLE number policy, empty maps and
 * lists, a helper object shared by the collection, map, annotation and reflective factories, and
 * an ordered list of type-adapter factories ending in the reflective one.
 */
package com.welrovex.novelvideos.app.util.common;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.internal.bind.MapTypeAdapterFactory;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.t;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public abstract class GsonProvider {
    public static final com.google.gson.internal.c_2 gson;

    static {
        com.google.gson.internal.c_2 instance = new com.google.gson.internal.c_2(2);
        Excluder excluder = Excluder.h;
        FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        Map emptyMap = Collections.emptyMap();
        Collections.emptyList();
        Collections.emptyList();
        List emptyList = Collections.emptyList();
        // In Gson, DOUBLE reads a JSON number bound to Object as a Double, so 3 comes back as 3.0.
        ToNumberPolicy toNumberPolicy2 = ToNumberPolicy.DOUBLE;
        List emptyList2 = Collections.emptyList();
        new ThreadLocal();
        new ConcurrentHashMap();
        // The factory list below is built and then discarded; only the instance above is kept.
        com.google.android.exoplayer2.b constructorHelper = new com.google.android.exoplayer2.b(emptyMap, true, emptyList2);
        // Gson asks factories in list order and the first that handles a type wins, so the
        // specific adapters here come before the collection, map, annotation and reflective
        // factories.
        ArrayList arrayList = new ArrayList();
        arrayList.add(t.A);
        arrayList.add(com.google.gson.internal.bind.i_2.c(toNumberPolicy2));
        arrayList.add(excluder);
        arrayList.addAll(emptyList);
        arrayList.add(t.p);
        arrayList.add(t.g);
        arrayList.add(t.d);
        arrayList.add(t.e);
        arrayList.add(t.f);
        com.google.gson.b longAdapter = t.k;
        arrayList.add(t.b(Long.TYPE, Long.class, longAdapter));
        arrayList.add(t.b(Double.TYPE, Double.class, new com.google.gson.b(0)));
        arrayList.add(t.b(Float.TYPE, Float.class, new com.google.gson.b(1)));
        arrayList.add(com.google.gson.internal.bind.h_2.b);
        arrayList.add(t.h);
        arrayList.add(t.i);
        // The AtomicLong and AtomicLongArray entries are both built on the same longAdapter used
        // for the Long entry above.
        com.google.gson.c_2 atomicLongAdapter = new com.google.gson.c_2(longAdapter, 0);
        arrayList.add(t.a(AtomicLong.class, new com.google.gson.c_2(atomicLongAdapter, 2)));
        com.google.gson.c_2 atomicLongArrayAdapter = new com.google.gson.c_2(longAdapter, 1);
        arrayList.add(t.a(AtomicLongArray.class, new com.google.gson.c_2(atomicLongArrayAdapter, 2)));
        arrayList.add(t.j);
        arrayList.add(t.l);
        arrayList.add(t.q);
        arrayList.add(t.r);
        arrayList.add(t.a(BigDecimal.class, t.m));
        arrayList.add(t.a(BigInteger.class, t.n));
        arrayList.add(t.a(LazilyParsedNumber.class, t.o));
        arrayList.add(t.s);
        arrayList.add(t.t);
        arrayList.add(t.v);
        arrayList.add(t.w);
        arrayList.add(t.y);
        arrayList.add(t.u);
        arrayList.add(t.b);
        arrayList.add(com.google.gson.internal.bind.b.b);
        arrayList.add(t.x);
        // These three entries join the list only when that flag is true, so the list length
        // depends on it.
        if (com.google.gson.internal.sql.e.a) {
            arrayList.add(com.google.gson.internal.sql.e.e);
            arrayList.add(com.google.gson.internal.sql.e.d);
            arrayList.add(com.google.gson.internal.sql.e.f);
        }
        arrayList.add(com.google.gson.internal.bind.a_2.c);
        arrayList.add(t.a);
        arrayList.add(new CollectionTypeAdapterFactory(constructorHelper));
        arrayList.add(new MapTypeAdapterFactory(constructorHelper));
        // One annotation factory instance is added here and also passed to the reflective factory,
        // so type-level and field-level @JsonAdapter use the same lookup.
        JsonAdapterAnnotationTypeAdapterFactory jsonAdapterAnnotationTypeAdapterFactory = new JsonAdapterAnnotationTypeAdapterFactory(constructorHelper);
        arrayList.add(jsonAdapterAnnotationTypeAdapterFactory);
        arrayList.add(t.B);
        // Last in order, so it serves any class no earlier factory claimed; with IDENTITY naming,
        // JSON keys equal Java field names, e.g. field userId maps to key userId.
        arrayList.add(new ReflectiveTypeAdapterFactory(constructorHelper, fieldNamingPolicy, excluder, jsonAdapterAnnotationTypeAdapterFactory, emptyList2));
        Collections.unmodifiableList(arrayList);
        // Assigned once at the end of class initialization, so any thread that reads gson sees it
        // already set.
        gson = instance;
    }
}
