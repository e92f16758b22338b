/*
 * Lets the around advice run the back-button body later: run takes the activity and join point
 * from the closure state and calls MySpendingActivity.onViewClickedBody.
 */
package com.fendara.heartoflistening.mvpactivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MySpendingActivity$AjcClosure1 extends AroundClosure {
    public MySpendingActivity$AjcClosure1(Object[] args) {
        super(args);
    }
    
    public Object run(Object[] args) {
        Object[] state = this.state;
        MySpendingActivity.onViewClickedBody((MySpendingActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
