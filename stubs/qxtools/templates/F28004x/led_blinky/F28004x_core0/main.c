/* blinks LED1 */
int main(void)
{
    for (;;) {
    }
}
