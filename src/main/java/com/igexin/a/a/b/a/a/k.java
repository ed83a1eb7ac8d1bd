package com.igexin.a.a.b.a.a;

public final class k extends com.igexin.a.a.b.e {
    public k(String taskId, com.igexin.a.a.b.b connection) {
        super(taskId, connection);
        r = true;
        d manager = d.a();
        manager.a(connection);
    }

    @Override
    public final int b() {
        // Fixed type id; l uses -2036.
        return -2034;
    }

    @Override
    protected void e() {

    }

    @Override
    public void f() {
        super.f();
    }

    @Override
    public void a_() {
        super.a_();
        d.a().a(this);
    }

    @Override
    public final void d() {
        super.d();
        // c() runs only for those two c types; a null or other c skips it.
        if (c != null && (c instanceof com.igexin.push.d.c.i || c instanceof com.igexin.push.d.c.f)) {
            d.a().c();
        }
    }
}
