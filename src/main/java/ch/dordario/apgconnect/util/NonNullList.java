package ch.dordario.apgconnect.util;

import java.util.ArrayList;

public class NonNullList<E> extends ArrayList<E> {

    @Override
    public boolean add(E object) {
        if (object == null) {
            return false;
        }
        return super.add(object);
    }
}
